/*
 * Immutable pairing of an int key with a byte array; the array reference it is given is stored and
 * returned as is.
 */
package com.selvalix.obnative;

public class ResultKey {
    private final int m_key;
    private final byte[] m_value;

    public ResultKey(int key, byte[] value)
    {
        m_key = key;
        m_value = value;
    }

    public int getKey()
    {
        return m_key;
    }

    public byte[] getValue()
    {
        return m_value;
    }
}
