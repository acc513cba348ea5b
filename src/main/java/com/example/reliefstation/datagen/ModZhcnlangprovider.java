/*
 * Builds the Simplified Chinese (zh_cn) language file for the relief_station mod during data
 * generation. Forge's LanguageProvider calls addTranslations, and each add call records one
 * translation key with its text. The block, item and entity overloads take the key from the
 * registered object, while the string overload uses the key exactly as written. Registry objects
 * are read with get() inside addTranslations, so it can only run after they are registered. Adding
 * the same key twice makes the provider throw, so each key here must be unique.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ModZhcnlangprovider extends LanguageProvider {

    public ModZhcnlangprovider(PackOutput output) {
        // LanguageProvider writes to assets/<mod id>/lang/<locale>.json in the pack output, so
        // these two arguments give assets/relief_station/lang/zh_cn.json.
        super(output, "relief_station", "zh_cn");
    }

    @Override
    protected void addTranslations() {
        // Creative tab keys are free-form strings. Each one must match the string the tab code
        // passes to Component.translatable, or the raw key is shown.
        add("itemGroup.wakfour_tab", "救济站");
        add("itemGroup.material", "材料");
        // 快捷键
        add("key.category.relief_station", "救济站");
        // Key mapping and category names are translation keys shown in the Controls screen.
        add("key.relief_station.reserve", "预约／交互");
        add("key.relief_station.toggle_fracture_hud", "切换骨折 HUD");

        // The Block overload stores the text under the block's description id,
        // block.<namespace>.<path>. A BlockItem reports that same id, so adding both a block and
        // its item would repeat the key.
        this.add(ModBlocks.BODY.get(), "身体");
        this.add(ModBlocks.HEAD.get(),"头");
        this.add(ModBlocks.RIGHT_HAND.get(),"右手");
        this.add(ModBlocks.RIGHT_LEG.get(),"右腿");
        this.add(ModBlocks.LEFT_LEG.get(),"左腿");
        this.add(ModBlocks.LEFT_HAND.get(),"左手");
        // The Item overload uses the item's description id, item.<namespace>.<path>.
        this.add(ModItems.ORE_ITEM.get(), "Ore item");
        this.add(ModItems.GOLD_COINS.get(),"金币");
        this.add(ModItems.SMALL_GOLD_COINS.get(),"小金币");
        this.add(ModItems.BIG_GOLD_COINS.get(),"大金币");
        this.add(ModItems.SLIVER_COINS.get(),"银币");
        this.add(ModItems.COPPER_COINS.get(),"铜币");

        this.add(ModBlocks.OPERATING_TABLE.get(),"手术台");
        this.add(ModBlocks.CURRENCY_TABLE.get(),"挖矿机");
        this.add(ModBlocks.RELIEF_STATION.get(), "救济块");

        // These entries follow the same pattern as the rest: one block, one text, keyed by the
        // block's description id.
        this.add(ModBlocks.GG_MOTHER_BLOCK.get(),"  ");
        this.add(ModBlocks.GG_MOTHER_STAIR.get(),"  梯");
        this.add(ModBlocks.GG_MOTHER_VERTICAL_SLAB.get(),"  竖板砖");
        this.add(ModBlocks.GG_MOTHER_SLAB.get(),"  台阶");
        this.add(ModBlocks.GG_MOTHER_BUTTON.get(),"  按钮");
        this.add(ModBlocks.GG_MOTHER_PRESSUREPLATE.get(),"  压力板");
        this.add(ModBlocks.GG_MOTHER_FENCE_GATE.get(),"  栅栏门");
        this.add(ModBlocks.GG_MOTHER_FENCE.get(),"  栅栏");
        this.add(ModBlocks.GG_MOTHER_WALL.get(),"  墙");
        this.add(ModBlocks.GG_MOTHER_TRAP_DOOR.get(),"  活板门");
        this.add(ModBlocks.GG_MOTHER_DOOR.get(),"  门");
        this.add(ModBlocks.QUARTER_GG_MOTHER.get(),"四分  ");
        this.add(ModBlocks.EIGHTH_GG_MOTHER.get(),"八分  ");


        // Items and blocks can be mixed in one group because each overload derives its own key
        // prefix.
        this.add(ModItems.WANDERING_VILLAGER_GAO_DA.get(),"流浪村民高达");
        this.add(ModBlocks.WANDERING_VILLAGER_BODY.get(),"流浪村民身体");
        this.add(ModBlocks.WANDERING_VILLAGER_HEAD.get(),"流浪村民头");
        this.add(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get(),"流浪村民右手");
        this.add(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get(),"流浪村民右腿");
        this.add(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get(),"流浪村民左腿");
        this.add(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get(),"流浪村民左手");

        this.add(ModItems.ENHANCER.get(),"强化剂");
        this.add(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get(),"高效强化剂");

        add(ModItems.BLOOD_WATER_BUCKET.get(), "血水桶");
        add(ModItems.PUS_WATER_BUCKET.get(), "脓水桶");

        // Forge's default FluidType description id takes the form fluid_type.<namespace>.<path>.
        // The bucket items above are translated separately under their item keys.
        add("fluid_type.relief_station.blood_water", "血水");
        add("fluid_type.relief_station.pus_water", "脓水");

        // Vanilla names a non-minecraft villager profession
        // entity.minecraft.villager.<namespace>.<path>, so these keys keep the minecraft prefix
        // even though the professions belong to this mod. The .desc keys are free-form.
        add("entity.minecraft.villager.relief_station.currency_worker","银行职员");
        add("relief_station.currency_worker.desc","兑换服务：将资金兑换为各类硬币。");
        add("entity.minecraft.villager.relief_station.relief_worker", "“救济家”");
        add("relief_station.relief_worker.desc", "身体部件交易者");
        add("entity.minecraft.villager.relief_station.treat_worker","医生");
        add("relief_station.treat_worker.desc","强化剂是最好的解药");

        // MobEffect description ids take the form effect.<namespace>.<path>.
        add("effect.relief_station.fracture","骨折");
        add("effect.relief_station.excited","亢奋");

        add(ModItems.WANDERING_VILLAGER_EGG.get(),"流浪村民生物蛋");

        add(ModItems.SPECIAL_OFFER_SWORD.get(), "特价剑");
        add(ModItems.SPECIAL_OFFER_PICKAXE.get(), "特价镐");

        // Each %s is filled in order from the arguments passed to Component.translatable, so
        // callers must pass one argument per placeholder. For example, hud.relief_station.day with
        // 3 becomes 第 3 天.
        add("hud.relief_station.money", "💰 金钱: %s");
        add("hud.relief_station.debt", "欠款: %s");
        add("hud.relief_station.reward", "隐藏奖励:%s 金钱");
        add("hud.relief_station.coins","+ %s 钱");
        add("hud.relief_station.day","第 %s 天");
        add("hud.relief_station.wandering_villager_money","资金：%s");
        add("hud.relief_station.fracture.mild", "轻度骨折");
        add("hud.relief_station.fracture.moderate", "中度骨折");
        add("hud.relief_station.fracture.severe", "重度骨折");
        add("hud.relief_station.fracture.critical", "极重骨折");
        add("hud.relief_station.fracture.status", "[骨折状态] %s");
        add("hud.relief_station.fracture.remaining_distance", "剩余可移动距离：%s 格");
        // This is the same as remaining_distance but without the unit after %s, so its argument
        // can be text rather than a block count.
        add("hud.relief_station.fracture.remaining_distance_unlimited", "剩余可移动距离：%s");
        add("hud.relief_station.fracture.aggravation_days", "还有 %s 天加重");
        add("hud.relief_station.fracture.recovery_days_unlimited", "剩余恢复天数：%s");
        add("hud.relief_station.fracture.unlimited", "无期限限制");

        add("message.relief_station.reserve.invalid_conditions", "交互条件不满足");
        add("message.relief_station.reserve.find_another_villager", "请找别的村民吧");
        add("message.relief_station.reserve.insufficient_funds", "钱不够");
        add("message.relief_station.reserve.treatment_success", "治疗成功！");
        add("message.relief_station.reserve.treatment_failed", "治疗失败，我推荐你使用强化剂");
        add("message.relief_station.reserve.not_ready", "预约未到期，请耐心等待");
        // The single %s here is the number of days to wait.
        add("message.relief_station.reserve.success", "预约成功！%s天后回来接受治疗");
        add("message.relief_station.reserve.wandering_villager_funds_too_high", "该流浪村民的资金不少于 %s");
        add("message.relief_station.reserve.target_villager", "❌ 请对准村民");
        
        // 消息翻译
        add("message.relief_station.initial_funds", "[救济站] 欢迎！初始资金已发放：%s 金币");
        add("message.relief_station.enhancer.already_excited", "你正在亢奋中，无法再次使用强化剂！");
        // The %s receives the amount taken. The no_money key covers the case where there was
        // nothing to take.
        add("message.relief_station.wandering_villager.stolen", "流浪村民偷走了你 %s 资金！");
        add("message.relief_station.wandering_villager.no_money", "流浪村民想偷你的钱，但你身无分文。");
        add("message.relief_station.finance.distance_sync_failed", "移动距离同步失败");

        // 界面翻译
        add("screen.relief_station.currency_trade.title", "银行");
        add("screen.relief_station.currency_trade.buy", "购买");
        add("screen.relief_station.currency_trade.loan_amount", "贷款金额");
        add("screen.relief_station.currency_trade.max", "最大值");
        add("screen.relief_station.currency_trade.loan", "贷款");
        add("screen.relief_station.currency_trade.details", "交易详情");
        // The current_money, current_debt, total_loan_limit, available_loan and price keys each
        // expect one value argument.
        add("screen.relief_station.currency_trade.price", "价格：%s");
        add("screen.relief_station.currency_trade.buy_hint", "点击下方按钮购买");
        add("screen.relief_station.currency_trade.loan_service", "贷款服务");
        add("screen.relief_station.currency_trade.current_money", "当前资金：%s");
        add("screen.relief_station.currency_trade.current_debt", "当前债务：%s");
        add("screen.relief_station.currency_trade.total_loan_limit", "贷款总额：%s");
        add("screen.relief_station.currency_trade.available_loan", "剩余额度：%s");
        add("screen.relief_station.currency_trade.input_amount", "输入金额：");
        // 货币翻译
        add("item.relief_station.copper_coins.desc","价值 %s 金钱");
        add("item.relief_station.sliver_coins.desc","价值 %s 金钱");
        add("item.relief_station.small_gold_coins.desc","价值 %s 金钱");
        add("item.relief_station.gold_coins.desc","价值 %s 金钱");
        add("item.relief_station.big_gold_coins.desc","价值 %s 金钱");
        add("tooltip.relief_station.coin.usage", "右键食用:钱币碎裂并转化为等量金钱");
        // Subtitle keys are looked up from the sound definitions, so this string must match the
        // subtitle named there.
        add("subtitles.relief_station.eat_coins", "钱币:碎裂");


        // 世界维度
        add("dimension.relief_station.chaos", "无序维度");
        // Biome names use the biome.<namespace>.<path> form. The dimension and command keys are
        // free-form strings.
        add("biome.relief_station.blood_field", "血染原野");
        add("biome.relief_station.blood_river", "血河");
        add("commands.relief_station.chaos.enter", "已进入无序维度");
        add("commands.relief_station.chaos.already", "你已经在无序维度中了");
        // 方块
        add(ModBlocks.BLOOD_DIRT.get(), "染血泥土");
        add(ModBlocks.BLOOD_GRASS_BLOCK.get(), "染血草方块");
        add(ModBlocks.BLOOD_STONE.get(), "染血石头");
        add(ModBlocks.BLOOD_RAW_STONE.get(), "染血原石");
        add(ModBlocks.BLOOD_CLOT.get(), "凝血");
        add(ModBlocks.SLIVER_COPPER_COIN_ORE.get(), "银铜币矿石");
        add(ModBlocks.GOLD_COINS_ORE.get(), "金币矿石");
        // 物品
        add(ModItems.BLOOD_CRYSTAL.get(), "血结晶");
        add(ModItems.ADVANCED_BLOOD_CRYSTAL.get(), "进阶血结晶");
        add(ModItems.WANDERING_FACTOR.get(), "流浪因子");
        add(ModItems.WANDERING_BOW.get(), "流浪者弓");
        add(ModItems.WANDERING_ARROW.get(), "流浪箭");
        add(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get(), "血晶工具升级模板");
        // 生物
        add(ModEntities.WANDERING_ZOMBIE.get(), "流浪僵尸");
        add(ModEntities.WANDERING_SKELETON.get(), "流浪骷髅");
        add(ModEntities.WANDERING_CREEPER.get(), "流浪苦力怕");
        // 血岩工具
        add(ModItems.BLOOD_STONE_SWORD.get(), "血岩剑");
        add(ModItems.BLOOD_STONE_AXE.get(), "血岩斧");
        add(ModItems.BLOOD_STONE_PICKAXE.get(), "血岩镐");
        add(ModItems.BLOOD_STONE_SHOVEL.get(), "血岩铲");
        add(ModItems.BLOOD_STONE_HOE.get(), "血岩锄");
        // 血晶工具
        add(ModItems.BLOOD_CRYSTAL_SWORD.get(), "血晶剑");
        add(ModItems.BLOOD_CRYSTAL_AXE.get(), "血晶斧");
        add(ModItems.BLOOD_CRYSTAL_PICKAXE.get(), "血晶镐");
        add(ModItems.BLOOD_CRYSTAL_SHOVEL.get(), "血晶铲");
        add(ModItems.BLOOD_CRYSTAL_HOE.get(), "血晶锄");
        // 状态效果
        add("effect.relief_station.blood_infection", "血液感染");
        add("effect.relief_station.cant_catch_me", "跑不过我");
        // 创造标签页
        add("itemGroup.relief_station.tools", "钱币");
        add("itemGroup.relief_station.body", "尸块");
        add("itemGroup.relief_station.blocks", "方块");
        add("itemGroup.relief_station.doll", "人偶");

        // 人偶中文名（id → 中文名）
        Map<String, String> dollNames = new LinkedHashMap<>();
        dollNames.put("doll_er_jie_xi_luo", "二阶希罗");
        dollNames.put("doll_fan_gu", "反骨");
        dollNames.put("doll_ke_ke", "可可");
        dollNames.put("doll_cheng_qi_nuo_ya", "城崎诺亚");
        dollNames.put("doll_xia_mu_an_an", "夏目安安");
        dollNames.put("doll_da_shu", "大叔");
        dollNames.put("doll_da_mo_nv", "大魔女");
        dollNames.put("doll_mei_lu_lu", "梅露露");
        dollNames.put("doll_ying_yu_ai_ma", "樱羽艾玛");
        dollNames.put("doll_ju_xue_li", "橘雪莉");
        dollNames.put("doll_shen_fu", "神父");
        dollNames.put("doll_lian_jian_lei_ya", "莲剑蕾雅");
        dollNames.put("doll_yuan_ye_han_na", "远野汉娜");
        dollNames.put("doll_hei_bu_nai_ye_xiang", "黑部奈叶香");
        // Each id must be a key in ModBlocks.DOLLS. The entry it returns is resolved with get()
        // and added under that block's description id, so adding a doll means adding a line here
        // too.
        dollNames.forEach((id, name) ->
                add(ModBlocks.DOLLS.get(id).get(), name));
    }

}
