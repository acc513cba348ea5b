package com.example.reliefstation.Capable;

import net.minecraft.util.Mth;

// 鼠兔救助站钱包
// 不可能出现负增加
// 钱增加最多20亿
public class MoneyImpl {

    public int add(int current,int amount){
        if(amount<=0)return  current;
        long v= (long) current + amount;
        return (int)Mth.m_14036_(v,0.0F,2E09F);
    }
    public int remove(int current,int cost){
        if(cost<=0)return current;
        long v = (long) current - cost;
        return (int) Mth.m_14036_(v, 0.0F, 2E09F);

    }
}
