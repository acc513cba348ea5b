// Stand-in for net.minecraft.nbt.CompoundTag (host class; not the real code).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Values are Byte, Short, Integer, Long, Float, Double, String or CompoundTag. */
public class CompoundTag implements Tag {
    /**
     * This stub keeps boxed Java values (and nested compounds) instead of Tag objects, and has no
     * lists or arrays, unlike Minecraft's CompoundTag, which holds every NBT tag type.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    private static byte idOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        return v instanceof Tag t ? t.getId() : 0;
    }

    public Tag m_128365_(String key, Tag value) {
        Object old = tags.put(key, value);
        // When the key held a number or a string, this returns null, because only nested compounds
        // are Tag objects here; Minecraft returns whatever tag was replaced.
        return old instanceof Tag t ? t : null;
    }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public void m_128356_(String key, long value) { tags.put(key, value); }

    public void m_128347_(String key, double value) { tags.put(key, value); }

    public void m_128350_(String key, float value) { tags.put(key, value); }

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    public Tag put(String key, Tag value) { return m_128365_(key, value); }

    public void putInt(String key, int value) { m_128405_(key, value); }

    public void putLong(String key, long value) { m_128356_(key, value); }

    public void putDouble(String key, double value) { m_128347_(key, value); }

    public void putBoolean(String key, boolean value) { m_128379_(key, value); }

    public boolean contains(String key, int type) { return m_128425_(key, type); }

    public int getInt(String key) { return m_128451_(key); }

    public long getLong(String key) { return m_128454_(key); }

    public double getDouble(String key) { return m_128459_(key); }

    public boolean getBoolean(String key) { return m_128471_(key); }

    public CompoundTag getCompound(String key) { return m_128469_(key); }

    public void remove(String key) { m_128473_(key); }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        byte id = idOf(tags.get(key));
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private Number num(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    public int m_128451_(String key) { return num(key).intValue(); }

    public long m_128454_(String key) { return num(key).longValue(); }

    public float m_128457_(String key) { return num(key).floatValue(); }

    public double m_128459_(String key) { return num(key).doubleValue(); }

    public boolean m_128471_(String key) { return num(key).byteValue() != 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public void m_128473_(String key) { tags.remove(key); }

    @Override
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v instanceof Tag t ? t.copy() : v));
        return c;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            Object v = e.getValue();
            byte id = idOf(v);
            out.writeByte(id);
            out.writeUTF(e.getKey());
            switch (id) {
                case 1 -> out.writeByte((Byte) v);
                case 2 -> out.writeShort((Short) v);
                case 3 -> out.writeInt((Integer) v);
                case 4 -> out.writeLong((Long) v);
                case 5 -> out.writeFloat((Float) v);
                case 6 -> out.writeDouble((Double) v);
                case 8 -> out.writeUTF((String) v);
                default -> ((CompoundTag) v).write(out);
            }
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            c.tags.put(key, switch (id) {
                case 1 -> in.readByte();
                case 2 -> in.readShort();
                case 3 -> in.readInt();
                case 4 -> in.readLong();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 8 -> in.readUTF();
                default -> read(in);
            });
        }
        return c;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * This gives Java's map form, such as {a=1}, not the SNBT text, such as {a:1}, that
     * Minecraft's CompoundTag prints.
     */
    @Override
    public String toString() { return tags.toString(); }
}
