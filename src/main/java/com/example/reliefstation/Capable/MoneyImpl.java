/*
 * Pure int arithmetic for a wallet. It ignores non-positive amounts and keeps every result between
 * 0 and 2,000,000,000.
 */
package com.example.reliefstation.Capable;

// 鼠兔救助站钱包
// 不可能出现负增加
// 钱增加最多20亿
public class MoneyImpl {

    public int add(int current,int amount){
        if(amount<=0)return  current;
        long v= (long) current + amount;
        // For example, 1,999,999,950 + 100 gives 2,000,000,000.
        return (int)Math.min(Math.max(v,0L),2_000_000_000L);
    }
    public int remove(int current,int cost){
        if(cost<=0)return current;
        long v = (long) current - cost;
        return (int) Math.min(Math.max(v, 0L), 2_000_000_000L);

    }
}
