/*
 * Maps integer codes exchanged as plain ints to named enum constants and back. Each constant
 * carries a fixed int from its constructor; getValue and equal2Value read it, convertFromInt
 * searches all constants for a match, and toString picks a label by switching on that int rather
 * than using the constant's name.
 */
package com.selvalix.obnative;

public enum OCameraCode{
    NDKCAMERA_UNKOWN_CODE(0x0000),
    NDKCAMERA_EXPOSURE_TIME(0x0200),
    NDKCAMERA_SENSITIVITY(0x0201),
    NDKCAMERA_CONTROL_AE_MODE(0x0202),
    NDKCAMERA_CONTROL_AF_MODE(0x0203),
    NDKCAMERA_LENS_LENGTH(0x0204),
    NDKCAMERA_LENS_FOCUS_DISTANCE(0x0205),
    NDKCAMERA_LENS_OPTICAL_STABILIZATION_MODE(0x0206),
    NDKCAMERA_CONTROL_AE_FPS(0x0207),
    NDKCAMERA_EXTRINSIC(0x0208),
    NDKCAMERA_OTP_DATA(0x0209),

    NDKCAMERA_ENGINE_FILTER(0x0210),
    NDKCAMERA_ENGINE_CMD(0x0211);

    /**
     * Set once in the constructor; the values are distinct across constants, so a lookup finds at
     * most one match.
     */
    private final int m_value;

    OCameraCode(int value)
    {
        this.m_value = value;
    }
    public final int getValue()
    {
        return this.m_value;
    }

    /**
     * Linear scan over every constant: 0x0205 returns NDKCAMERA_LENS_FOCUS_DISTANCE, while 0x0300
     * matches nothing and returns NDKCAMERA_UNKOWN_CODE, whose value is 0, so the original int
     * cannot be recovered from the result.
     */
    public static OCameraCode convertFromInt(int value)//将int类型转为枚举类型的方法定义
    {
        OCameraCode code = OCameraCode.NDKCAMERA_UNKOWN_CODE;  //默认为未知类型

        OCameraCode[] type = OCameraCode.values(); //获得枚举类型数组

        for (OCameraCode c : type) { //循环枚举类型数组
            if (c.getValue() == value) { //如果该枚举值与参数数值一样则返回该枚举类型
                code = c;
                break;
            }
        }

        return code;
    }
    /**
     * Compares the raw int directly, so callers can test a code without converting it to an enum
     * first.
     */
    public boolean equal2Value(int value)
    {
        return value == this.m_value;
    }

    public String toString()
    {
        String out = "";
        // Codes outside the listed cases reach the default branch, including NDKCAMERA_UNKOWN_CODE
        // itself with value 0.
        switch(m_value)
        {
            case 0x0200:
            {
                out = "NDKCAMERA_EXPOSURE_TIME";
                break;
            }
            case 0x0201:
            {
                out = "NDKCAMERA_SENSITIVITY";
                break;
            }
            case 0x0202:
            {
                out = "NDKCAMERA_CONTROL_AE_MODE";
                break;
            }
            case 0x0203:
            {
                out = "NDKCAMERA_CONTROL_AF_MODE";
                break;
            }
            case 0x0204:
            {
                out = "NDKCAMERA_LENS_LENGTH";
                break;
            }
            case 0x0205:
            {
                out = "NDKCAMERA_LENS_FOCUS_DISTANCE";
                break;
            }
            case 0x0206:
            {
                out = "NDKCAMERA_LENS_OPTICAL_STABILIZATION_MODE";
                break;
            }
            case 0x0207:
            {
                out = "NDKCAMERA_CONTROL_AE_FPS";
                break;
            }
            case 0x0208:
            {
                out = "NDKCAMERA_EXTRINSIC";
                break;
            }
            case 0x0209:
            {
                out = "NDKCAMERA_OTP_DATA";
                break;
            }

            case 0x0210:
            {
                out = "NDKCAMERA_DEPTH_FILTER";
                break;
            }
            case 0x0211:
            {
                out = "NDKCAMERA_ENGINE_CMD";
                break;
            }
            default:
            {
                out = "unkown ndk code";
                break;
            }
        }


        return out;
    }
}
