package com.example.reliefstation.money;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class MoneyNbtUtil {
    private MoneyNbtUtil() {}

    /** Returns current money. */
    public static int getMoney(Player p) {
        return p.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney)
                .orElse(0);
    }

    /** Sets absolute money amount and syncs to client. */
    public static void setMoney(Player p, int value) {
        // Client-side levels return without changing anything. Only a ServerPlayer has a client to
        // sync to.
        if (p.m_9236_().f_46443_) return;
        if (!(p instanceof ServerPlayer sp)) return;

        // Negative amounts store as 0.
        int safe = Math.max(0, value);
        sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> cap.setMoney(safe));

        // sync to that player's client
        NetworkHandler.syncMoney(sp);
    }

    /**
     * Adds delta (positive or negative), syncs to client.
     * @return the resulting money
     */
    public static int addMoney(Player p, int delta) {
        if (p.m_9236_().f_46443_) return getMoney(p);
        if (!(p instanceof ServerPlayer sp)) return getMoney(p);

        // The array lets the lambda hand back the new balance. It stays 0 when the player has no
        // money capability.
        final int[] out = { 0 };

        sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
            cap.addMoney(delta);
            out[0] = cap.getMoney();
        });

        // Syncs even when the capability was absent.
        NetworkHandler.syncMoney(sp);
        return out[0];
    }

    /**
     * Steals up to "amount" money from player (never goes below 0),
     * syncs to client.
     * @return how much was actually stolen (>=0)
     */
    public static int stealUpTo(Player p, int amount) {
        // Non-positive requests take nothing and skip the sync.
        if (amount <= 0) return 0;
        if (p.m_9236_().f_46443_) return 0;
        if (!(p instanceof ServerPlayer sp)) return 0;

        final int[] stolenOut = { 0 };

        sp.getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
            int cur = cap.getMoney();
            int stolen = Math.min(cur, amount);
            // An empty balance takes nothing and writes nothing back, though the sync below still
            // runs.
            if (stolen <= 0) { stolenOut[0] = 0; return; }
            cap.setMoney(cur - stolen);
            stolenOut[0] = stolen;
        });

        NetworkHandler.syncMoney(sp);
        return stolenOut[0];
    }


}
