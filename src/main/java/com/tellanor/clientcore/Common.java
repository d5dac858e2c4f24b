package com.tellanor.clientcore;

import java.io.Serializable;

/**
 * Types shared by the GLS and GS connections. Enums that carry a value send that number over the
 * wire, so compare value rather than ordinal().
 */
public final class Common
{
    /**
     * Single-player modes come before Multi_Player_Single_Save, so value &lt; 3 means a single
     * player game and anything above Single_Player_No_Save runs in a room.
     */
    public static enum Game_Mode
    {
        Single_Player_No_Save(1),
        Single_Player_Single_Save(2),
        Multi_Player_Single_Save(3);

        public final int value;

        private Game_Mode(int value)
        {
            this.value = value;
        }

        /**
         * Returns null for a value no constant has.
         */
        public static Game_Mode get(int value)
        {
            for (Game_Mode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return null;
        }
    }

    public static enum Game_Payment
    {
        Trial(1),
        Time_Charge(2);

        public final int value;

        private Game_Payment(int value)
        {
            this.value = value;
        }

        /**
         * Returns null for a value no constant has.
         */
        public static Game_Payment get(int value)
        {
            for (Game_Payment payment : values()) {
                if (payment.value == value) {
                    return payment;
                }
            }
            return null;
        }
    }

    public static enum Input_Device
    {
        XBOX360CONTROLLER,
        KEYBOARDANDMOUSE
    }

    public static enum Player_Role
    {
        Player,
        Observer
    }

    public static enum ClientType
    {
        MOBILE_ANDROID_PAD
    }

    public static enum H264_Profile
    {
        Main
    }

    public static enum StreamEncFormat
    {
        H264(0),
        H265(1);

        public final int value;

        private StreamEncFormat(int value)
        {
            this.value = value;
        }
    }

    /**
     * Auto lets the core pick; MediaCodecHevc is the hardware H.265 path.
     */
    public static enum VideoDecodeType
    {
        Auto(0),
        FFMpeg(1),
        MediaCodec(2),
        MediaCodecHevc(3);

        public final int value;

        private VideoDecodeType(int value)
        {
            this.value = value;
        }
    }

    public static enum VideoRenderType
    {
        Auto
    }

    public static enum AudioPlayType
    {
        Auto
    }

    public static enum AudioDecodeType
    {
        Auto
    }

    /**
     * Result of a request: s_Code 0 is success, anything else an error with s_Desc as its text.
     */
    public static final class ResultMessage implements Serializable
    {
        public int s_Code = -1;
        public String s_Desc = null;

        @Override
        public String toString()
        {
            return "ResultMessage{s_Code=" + s_Code + ", s_Desc='" + s_Desc + "'}";
        }
    }
}
