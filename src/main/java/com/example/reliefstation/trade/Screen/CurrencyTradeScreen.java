/*
 * Client-side trading screen that lists the menu's CurrencyOffer entries on the left, shows the
 * selected offer's details at the upper right, and holds a loan form at the lower right. Wheel,
 * click and drag on the list or its scroll bar change scrollOff and selected. The buy and loan
 * buttons read those values and the parsed loanAmount, then send BuyOfferC2SPacket or
 * TakeLoanC2SPacket through NetworkHandler.CHANNEL with the menu's villagerId. Money and debt are
 * read from the menu on every call. updateButtonState therefore re-derives button enablement and
 * clamps the typed amount after each change and on every m_181908_ call.
 */
package com.example.reliefstation.trade.Screen;

import com.example.reliefstation.Network.C2SPacket.TakeLoanC2SPacket;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.gui.ModGuiTextures;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class CurrencyTradeScreen extends AbstractContainerScreen<CurrencyTradeMenu> {

    // ===== Background =====
    private static final int BG_W = 320, BG_H = 210;
    /**
     * The other textures are sliced by the widgets: button sheets hold four stacked state frames
     * (see TexturedButton), ROW_BG holds three 19-pixel frames in a 120x57 sheet, and SCROLL_THUMB
     * is a 6x18 image cut into top cap, stretched middle and bottom cap.
     */
    private static final ResourceLocation BACKGROUND  = ModGuiTextures.TRADE_BACKGROUND;
    private static final ResourceLocation BTN_BUY  = new ResourceLocation("relief_station:textures/gui/btn_buy.png");
    private static final ResourceLocation BTN_MAX  = new ResourceLocation("relief_station:textures/gui/btn_max.png");
    private static final ResourceLocation BTN_LOAN = new ResourceLocation("relief_station:textures/gui/btn_loan.png");
    private static final ResourceLocation INPUT_BOX = new ResourceLocation("relief_station:textures/gui/input_box.png");
    private static final ResourceLocation ROW_BG   = new ResourceLocation("relief_station:textures/gui/row_bg.png");
    private static final ResourceLocation SCROLL_TRACK= new ResourceLocation("relief_station:textures/gui/scroll_track.png");
    private static final ResourceLocation SCROLL_THUMB= new ResourceLocation("relief_station:textures/gui/scroll_thumb.png");

    // ===== 布局 =====
    private static final int LIST_X = 10, LIST_Y = 20, LIST_W = 120, ROW_H = 20, VISIBLE_ROWS = 7;      // 左侧商品列表
    /**
     * Panel positions are offsets from f_97735_ and f_97736_, so every hit test and draw adds
     * those two values first.
     */
    private static final int DETAIL_X = 145, DETAIL_Y = 20, DETAIL_W = 165, DETAIL_H = 95;             // 商品详情面板
    private static final int LOAN_X = 145, LOAN_Y = 115, LOAN_W = 165, LOAN_H = 88;                    // 借贷面板

    // ===== 状态 =====
    private int scrollOff = 0;
    /**
     * Index into offers(), not into the visible rows; it starts at 0 and is checked against the
     * list size everywhere it is used, so an empty list simply disables buying.
     */
    private int selected = 0;
    /**
     * True from a left press on the scroll bar until the next left release; while set, m_7979_
     * maps the mouse height to scrollOff.
     */
    private boolean scrolling = false;

    private Button buyButton;
    private Button maxLoanButton;
    private Button loanConfirmButton;
    private EditBox loanInput;
    /**
     * Parsed and clamped value of loanInput, kept separately so the buttons and tryTakeLoan never
     * reparse the text.
     */
    private int loanAmount = 0;

    public CurrencyTradeScreen(CurrencyTradeMenu menu, Inventory inv, Component title){
        super(menu, inv, title);
        // These sizes are what m_7286_ uses as the drawn background size and what the panel layout
        // below is measured against.
        this.f_97726_ = BG_W; this.f_97727_ = BG_H;
    }

    // ===== 初始化 =====
    @Override
    protected void m_7856_() {
        // Widgets are created here with absolute coordinates, so they are rebuilt at the current
        // screen offset each time this runs.
        super.m_7856_();

        int buyX = this.f_97735_ + DETAIL_X;
        int buyY = this.f_97736_ + DETAIL_Y + 72;
        buyButton = new TexturedButton(BTN_BUY, buyX, buyY, 80, 20,
                Component.m_237115_("screen.relief_station.currency_trade.buy"),
                btn -> tryBuySelected());
        this.m_142416_(buyButton);

        int inputX = this.f_97735_ + LOAN_X + 6;
        int inputY = this.f_97736_ + LOAN_Y + 22 + 45;
        loanInput = new TexturedEditBox(INPUT_BOX, this.f_96547_, inputX, inputY, 64, 18,
                Component.m_237115_("screen.relief_station.currency_trade.loan_amount"));
        loanInput.m_94144_("0");
        loanInput.m_94199_(9);
        // Only digit strings are accepted, so a non-digit character never reaches
        // onLoanInputChanged; the responder is attached after the initial "0" is set.
        loanInput.m_94153_(s -> s.matches("\\d*"));
        loanInput.m_94151_(this::onLoanInputChanged);
        this.m_142416_(loanInput);

        maxLoanButton = new TexturedButton(BTN_MAX, this.f_97735_ + LOAN_X + 72, this.f_97736_ + LOAN_Y + 66, 50, 20,
                Component.m_237115_("screen.relief_station.currency_trade.max"),
                btn -> fillMaxLoan());
        loanConfirmButton = new TexturedButton(BTN_LOAN, this.f_97735_ + LOAN_X + 124, this.f_97736_ + LOAN_Y + 66, 40, 20,
                Component.m_237115_("screen.relief_station.currency_trade.loan"),
                btn -> tryTakeLoan());
        this.m_142416_(maxLoanButton);
        this.m_142416_(loanConfirmButton);

        // Run once after every widget exists so the initial enablement reflects the current money,
        // debt and offer list.
        updateButtonState();
    }

    private List<CurrencyOffer> offers(){ return this.f_97732_.getOffers(); }
    private int getPlayerMoney(){ return this.f_97732_.getPlayerMoney(); }
    private int getPlayerDebt(){ return this.f_97732_.getPlayerDebt(); }

    /**
     * The limit is twice the player's net worth, floored at zero; for example money 100 and debt
     * 30 give net 70 and a limit of 140.
     */
    private int getTotalLoanLimit(){
        int money = getPlayerMoney();
        int debt = getPlayerDebt();
        int net = Math.max(0, money - debt);
        return net * 2;
    }

    /**
     * Existing debt is subtracted from the limit a second time: with money 100 and debt 30 this
     * gives 140 - 30 = 110, and any debt at or above half the money yields 0.
     */
    private int getAvailableLoan(){
        return Math.max(0, getTotalLoanLimit() - getPlayerDebt());
    }

    /**
     * Blank text counts as zero; otherwise the number is capped at the available loan and the box
     * is rewritten only when the capped text differs, e.g. typing 500 with 110 available leaves
     * 110 in the box.
     */
    private void onLoanInputChanged(String text){
        if (text == null || text.isBlank()) {
            loanAmount = 0;
            updateButtonState();
            return;
        }
        try {
            int value = Integer.parseInt(text.trim());
            if (value < 0) value = 0;
            int availableLoan = getAvailableLoan();
            if (value > availableLoan) {
                value = availableLoan;
                String normalized = String.valueOf(value);
                if (!normalized.equals(text)) {
                    loanInput.m_94144_(normalized);
                }
            }
            loanAmount = value;
        } catch (NumberFormatException e) {
            // A parse failure, such as a digit string too large for an int, resets both the amount
            // and the box to zero.
            loanAmount = 0;
            loanInput.m_94144_("0");
        }
        updateButtonState();
    }

    private void fillMaxLoan() {
        int availableLoan = getAvailableLoan();
        // Rounds down to a multiple of 10 because loans below 10 are never enabled; 57 available
        // fills in 50.
        availableLoan = (availableLoan / 10) * 10;
        loanAmount = Math.max(0, availableLoan);
        loanInput.m_94144_(String.valueOf(loanAmount));
        updateButtonState();
    }

    /**
     * Null checks let this run regardless of whether the buttons and the input box have been
     * created yet.
     */
    private void updateButtonState(){
        List<CurrencyOffer> list = offers();
        if (buyButton != null) buyButton.f_93623_ = !list.isEmpty() && selected >= 0 && selected < list.size();

        int availableLoan = getAvailableLoan();
        if (loanAmount > availableLoan) {
            // When money or debt changes and the typed amount is now too high, it is lowered to
            // the new availability rounded down to 10, e.g. 57 becomes 50, and the box is updated
            // to match.
            loanAmount = (availableLoan / 10) * 10;
            if (loanInput != null) loanInput.m_94144_(String.valueOf(loanAmount));
        }
        if (maxLoanButton != null) maxLoanButton.f_93623_ = availableLoan >= 10;
        // Confirming needs at least 10 and no more than is available, so values from 1 to 9 stay
        // typed but cannot be submitted.
        if (loanConfirmButton != null) loanConfirmButton.f_93623_ = loanAmount >= 10 && loanAmount <= availableLoan;
    }

    private void tryBuySelected(){
        List<CurrencyOffer> list = offers();
        if (list.isEmpty()) return;
        if (selected < 0 || selected >= list.size()) return;
        // Only the list position and villager id are sent, not the offer itself.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(this.f_97732_.villagerId, selected));
    }

    private void tryTakeLoan(){
        if (loanAmount <= 0) return;
        if (loanAmount > getAvailableLoan()) return;
        // Amounts are rounded down to a multiple of 10 before sending, so a typed 57 takes a loan
        // of 50.
        loanAmount = (loanAmount / 10) * 10;
        NetworkHandler.CHANNEL.sendToServer(new TakeLoanC2SPacket(this.f_97732_.villagerId, loanAmount));
        // The local amount and box are reset before m_6915_ is called on f_96541_.f_91074_, so the
        // form shows zero again afterwards.
        loanAmount = 0;
        if (loanInput != null) loanInput.m_94144_("0");
        updateButtonState();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_();
        }
    }

    @Override
    public void m_181908_() {
        // Re-evaluating on every call keeps the buttons and the clamped input in step with money
        // and debt that the menu may change at any time.
        super.m_181908_();
        updateButtonState();
    }

    // ===== 输入事件 =====
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        List<CurrencyOffer> list = offers();
        if (list.isEmpty()) return super.m_6050_(mouseX, mouseY, delta);
        // Scrolling is possible only when there are more than VISIBLE_ROWS offers; for 10 offers
        // the offset ranges over 0 to 3.
        int maxScroll = Math.max(0, list.size()-VISIBLE_ROWS);
        if (maxScroll<=0) return super.m_6050_(mouseX, mouseY, delta);
        // Only the sign of delta counts, so each wheel event moves one row, and a positive delta
        // moves toward the top.
        scrollOff = clamp(scrollOff - (int)Math.signum(delta), 0, maxScroll);
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The input box gets the click first so that clicking it focuses it before any list or
        // scroll bar handling.
        if (loanInput != null && loanInput.m_6375_(mouseX, mouseY, button)) {
            this.m_7522_(loanInput);
            return true;
        }

        if (button == 0) {
            int lx = this.f_97735_ + LIST_X, ly = this.f_97736_ + LIST_Y;
            if (mouseX >= lx && mouseX < lx + LIST_W && mouseY >= ly && mouseY < ly + VISIBLE_ROWS * ROW_H) {
                // The row is the mouse offset divided by ROW_H; for example 45 pixels below the
                // list top is row 2, which becomes offer scrollOff + 2.
                int row = (int)((mouseY - ly) / ROW_H);
                int idx = scrollOff + row;
                if (idx >= 0 && idx < offers().size()) {
                    selected = idx;
                    updateButtonState();
                    return true;
                }
            }
            // The scroll bar hit area is 8 pixels wide, while renderScrollBar draws the track 6
            // pixels wide at the same x.
            int sbX = this.f_97735_ + LIST_X + LIST_W + 6;
            int sbY = ly, sbH = VISIBLE_ROWS * ROW_H;
            if (mouseX >= sbX && mouseX < sbX + 8 && mouseY >= sbY && mouseY < sbY + sbH) {
                scrolling = true; return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (loanInput != null && loanInput.m_93696_()) {
            return loanInput.m_5534_(codePoint, modifiers);
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (loanInput != null && loanInput.m_93696_() && keyCode != GLFW.GLFW_KEY_ESCAPE) { // Esc 仍交给父类关闭界面
            return loanInput.m_7933_(keyCode, scanCode, modifiers);
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button==0) scrolling=false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override public boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
        // The thumb position follows the mouse directly rather than the drag delta: the
        // list-relative height is turned into a 0..1 fraction and scaled, so 70 of 140 pixels with
        // maxScroll 3 gives round(1.5) = 2.
        if (scrolling && button==0){
            List<CurrencyOffer> list = offers();
            int maxScroll = Math.max(0, list.size()-VISIBLE_ROWS);
            if (maxScroll<=0) return true;
            int ly = this.f_97736_ + LIST_Y, sbH = VISIBLE_ROWS*ROW_H;
            double t = (mouseY - ly) / sbH; t = Math.max(0, Math.min(1, t));
            scrollOff = (int)Math.round(t * maxScroll);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dx, dy);
    }

    // ===== 渲染 =====
    @Override protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { /* no-op，标题在背景渲染中绘制 */ }

    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        // Panels are filled before their contents are drawn, so text and items appear on top of
        // the panel colours.
        int x0=this.f_97735_, y0=this.f_97736_;

        // 背景
        gg.m_280411_(BACKGROUND, x0, y0, this.f_97726_, this.f_97727_, 0, 0, ModGuiTextures.TRADE_BACKGROUND_WIDTH, ModGuiTextures.TRADE_BACKGROUND_HEIGHT, ModGuiTextures.TRADE_BACKGROUND_WIDTH, ModGuiTextures.TRADE_BACKGROUND_HEIGHT);

        // 商店 & 面板
        int lx=x0+LIST_X, ly=y0+LIST_Y;
        int dx=x0+DETAIL_X, dy=y0+DETAIL_Y;
        int loanX=x0+LOAN_X, loanY=y0+LOAN_Y;

        drawListPanel(gg, lx, ly, lx+LIST_W, ly+VISIBLE_ROWS*ROW_H);
        drawBankPanel(gg, dx, dy, dx+DETAIL_W, dy+DETAIL_H);
        drawBankPanel(gg, loanX, loanY, loanX+LOAN_W, loanY+LOAN_H);

        // 列表头
        gg.m_280509_(lx+1, ly+1, lx+LIST_W-1, ly+14, 0x80201826);

        // 细分割线
        gg.m_280509_(x0+138, y0+24, x0+139, y0+this.f_97727_-6, 0x66000000);

        // 列表 & 详情 & 借贷
        renderOfferList(gg, mouseX, mouseY);
        renderDetail(gg);
        renderLoanPanel(gg);
        renderScrollBar(gg);

        // 标题
        gg.m_280614_(this.f_96547_, Component.m_237115_("screen.relief_station.currency_trade.title"), x0+8, y0+6, 0xFFFFFF, false);
    }

    /** 商店列表面板：现代深色卡片 */
    private void drawListPanel(GuiGraphics gg, int x1, int y1, int x2, int y2){
        gg.m_280509_(x1, y1, x2, y2, 0x806B4B24);      // 外圈
        gg.m_280509_(x1+1, y1+1, x2-1, y2-1, 0x80100C17); // 内圈
        gg.m_280509_(x1+1, y1+1, x2-1, y1+2, 0x55D8A84F); // 顶部高光
        gg.m_280509_(x1+1, y2-2, x2-1, y2-1, 0x66000000); // 底部阴影
    }

    /** BankGUI 面板（大块+标题条） */
    private void drawBankPanel(GuiGraphics gg, int x1, int y1, int x2, int y2){
        // 深色外圈
        gg.m_280509_(x1, y1, x2, y2, 0xA06B4B24);
        gg.m_280509_(x1+1, y1+1, x2-1, y2-1, 0xD0100C17);
        // 标题区
        gg.m_280509_(x1+2, y1+2, x2-2, y1+14, 0xA0241B2B);
        // 标题底边
        gg.m_280509_(x1+2, y1+14, x2-2, y1+15, 0xA09C7134);
        // 顶部微高光
        gg.m_280509_(x1+2, y1+2, x2-2, y1+3, 0x44D8A84F);
        // 底部阴影
        gg.m_280509_(x1+1, y2-2, x2-1, y2-1, 0x66000000);
    }

    /** 左：商品列表（现代行卡片） */
    private void renderOfferList(GuiGraphics gg, int mouseX, int mouseY){
        List<CurrencyOffer> list = offers();
        int lx=this.f_97735_+LIST_X, ly=this.f_97736_+LIST_Y;

        for (int r=0;r<VISIBLE_ROWS;r++){
            int idx=scrollOff+r, rowY=ly+r*ROW_H;
            boolean hasOffer = idx>=0 && idx<list.size();
            boolean hovered = hasOffer && mouseX>=lx && mouseX<lx+LIST_W && mouseY>=rowY && mouseY<rowY+ROW_H;
            // The selected row takes precedence over hover, and rows without an offer still get
            // frame 0 of the row texture, drawn before the skip below.
            int state = (hasOffer && idx==selected) ? 2 : hovered ? 1 : 0;
            gg.m_280163_(ROW_BG, lx, rowY, 0, state * 19, LIST_W, 19, 120, 57);
            if (!hasOffer) continue;

            CurrencyOffer offer = list.get(idx);
            ItemStack item=offer.result;
            gg.m_280480_(item, lx+2, rowY+2);
            gg.m_280370_(this.f_96547_, item, lx+2, rowY+2);

            int textX = lx + 22;
            String price = String.valueOf(offer.price);
            // The price is right-aligned 6 pixels from the list edge and the name gets the
            // remaining width minus a 4-pixel gap; a price 12 pixels wide puts priceX at lx + 102
            // and leaves the name 76 pixels.
            int priceX = lx + LIST_W - 6 - this.f_96547_.m_92895_(price);
            int nameWidth = Math.max(0, priceX - textX - 4);
            String name = ellipsize(item.m_41786_().getString(), nameWidth);
            gg.m_280056_(this.f_96547_, name, textX, rowY+5, 0xFFFFFF, true);
            gg.m_280056_(this.f_96547_, price, priceX, rowY+5, 0xFFD27D, true);
        }
    }

    /**
     * Returns the text unchanged when it fits; otherwise it is cut to the width left after
     * reserving room for "..." and then the dots are appended.
     */
    private String ellipsize(String text, int maxWidth){
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        return this.f_96547_.m_92834_(text, maxWidth - this.f_96547_.m_92895_("...")) + "...";
    }

    /** 右上：商品详情 */
    private void renderDetail(GuiGraphics gg){
        List<CurrencyOffer> list = offers();
        // Without a valid selection, only the panel frame drawn earlier shows.
        if (list.isEmpty() || selected<0 || selected>=list.size()) return;
        CurrencyOffer offer = list.get(selected);

        int dx=this.f_97735_+DETAIL_X, dy=this.f_97736_+DETAIL_Y;
        gg.m_280614_(this.f_96547_, Component.m_237115_("screen.relief_station.currency_trade.details"), dx+6, dy+6, 0xFFFFFF, true);

        ItemStack item = offer.result;
        gg.m_280480_(item, dx+8, dy+26);
        gg.m_280370_(this.f_96547_, item, dx+8, dy+26);
        gg.m_280056_(this.f_96547_, ellipsize(item.m_41786_().getString(), DETAIL_W-36), dx+30, dy+28, 0xFFFFFF, true);

        gg.m_280614_(this.f_96547_, Component.m_237110_("screen.relief_station.currency_trade.price", offer.price), dx+6, dy+55, 0xFFD27D, true);
        gg.m_280614_(this.f_96547_, Component.m_237115_("screen.relief_station.currency_trade.buy_hint"), dx+6, dy+75, 0xAAAAAA, false);
    }

    /** 右下：借贷面板 */
    private void renderLoanPanel(GuiGraphics gg){
        int x = this.f_97735_ + LOAN_X;
        int y = this.f_97736_ + LOAN_Y;

        int money      = getPlayerMoney();
        int debt       = getPlayerDebt();
        // Drawn from the same helpers the input clamp uses, so the displayed available amount is
        // exactly the maximum the box accepts.
        int totalLoanLimit = getTotalLoanLimit();
        int availableLoan  = getAvailableLoan();

        gg.m_280614_(this.f_96547_, Component.m_237115_("screen.relief_station.currency_trade.loan_service"), x+6, y+5, 0xFFE7C27A, true);
        gg.m_280614_(this.f_96547_, Component.m_237110_("screen.relief_station.currency_trade.current_money", money), x+6, y+16, 0xFF7CFF7C, false);
        gg.m_280614_(this.f_96547_, Component.m_237110_("screen.relief_station.currency_trade.current_debt", debt), x+6, y+26, 0xFFFF7C7C, false);
        gg.m_280614_(this.f_96547_, Component.m_237110_("screen.relief_station.currency_trade.total_loan_limit", totalLoanLimit), x+6, y+36, 0xFFFFD27D, false);
        gg.m_280614_(this.f_96547_, Component.m_237110_("screen.relief_station.currency_trade.available_loan", availableLoan), x+6, y+46, 0xFFFFFFFF, false);
        gg.m_280614_(this.f_96547_, Component.m_237115_("screen.relief_station.currency_trade.input_amount"), x+6, y+58, 0xFFAAAAAA, false);
    }

    /** 滚动条：磨玻璃轨道 + 现代拇指 */
    private void renderScrollBar(GuiGraphics gg){
        List<CurrencyOffer> list = offers();
        int lx=this.f_97735_+LIST_X, ly=this.f_97736_+LIST_Y;
        int barX=lx+LIST_W+6, barY=ly, barH=VISIBLE_ROWS*ROW_H;

        gg.m_280163_(SCROLL_TRACK, barX, barY, 0, 0, 6, barH, 6, barH);

        int maxScroll=Math.max(0,list.size()-VISIBLE_ROWS);
        // With nothing to scroll, the thumb fills the whole track and is tinted grey; the shader
        // colour is reset afterwards so later draws are not tinted.
        if (maxScroll<=0){
            RenderSystem.setShaderColor(0.5F, 0.5F, 0.5F, 1.0F);
            drawScrollThumb(gg, barX, barY, barH);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            return;
        }
        // The thumb height is proportional to the visible share, with a minimum of 18; for 10
        // offers it is 140 * 7 / 10 = 98 and moves over the remaining 42 pixels as scrollOff goes
        // from 0 to maxScroll.
        int knobH=Math.max(18,(int)(barH*(VISIBLE_ROWS/(double)list.size())));
        int knobY=barY+(int)((barH-knobH)*(scrollOff/(double)maxScroll));
        drawScrollThumb(gg, barX, knobY, knobH);
    }

    private void drawScrollThumb(GuiGraphics gg, int x, int y, int height){
        // The cap is at most 5 pixels and never more than half the height; the middle of the
        // texture, 18 - 2 * cap pixels tall, is stretched over whatever height is left between the
        // caps.
        int cap = Math.min(5, height / 2);
        int midTex = 18 - cap * 2;
        int midH = height - cap * 2;
        gg.m_280163_(SCROLL_THUMB, x, y, 0, 0, 6, cap, 6, 18);
        if (midH > 0) {
            gg.m_280411_(SCROLL_THUMB, x, y + cap, 6, midH, 0, cap, 6, midTex, 6, 18);
        }
        gg.m_280163_(SCROLL_THUMB, x, y + height - cap, 0, 18 - cap, 6, cap, 6, 18);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        this.m_280273_(g);           // 压暗背景
        // The dimming is drawn before the superclass rendering, and the offer tooltip after it, so
        // the tooltip sits above everything else.
        super.m_88315_(g, mouseX, mouseY, pt);
        this.m_280072_(g, mouseX, mouseY); // 原版 tooltip

        int lx=this.f_97735_+LIST_X, ly=this.f_97736_+LIST_Y;
        if (mouseX>=lx && mouseX<lx+LIST_W && mouseY>=ly && mouseY<ly+VISIBLE_ROWS*ROW_H){
            // Uses the same row arithmetic as the click handler, so the tooltip always belongs to
            // the row a click would select.
            int row=(mouseY-ly)/ROW_H;
            int idx=scrollOff+row;
            if (idx>=0 && idx<offers().size()){
                g.m_280153_(this.f_96547_, offers().get(idx).result, mouseX, mouseY);
            }
        }
    }

    // ===== 工具 =====
    private static int clamp(int v, int min, int max){ return Math.max(min, Math.min(max, v)); }
}
