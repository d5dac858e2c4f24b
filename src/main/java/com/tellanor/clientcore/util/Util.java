package com.tellanor.clientcore.util;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.Locale;

public final class Util {

    /**
     * Comma-separated H.264 white list from the server config; the core reads it when it picks
     * the decoder. Null until the config has been loaded.
     */
    public static String s_AvcWhiteList = null;

    public static void SetAvcWhiteList(String whiteList) {
        s_AvcWhiteList = whiteList;
    }

    /**
     * Sleeps without throwing; an interrupt ends the sleep early and keeps the interrupt flag.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Formats the first len bytes as upper-case hex pairs joined by separator, e.g. {0x00, 0x1F}
     * with " " gives "00 1F".
     */
    public static String ByteToHex(byte[] buf, int len, String separator) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuilder result = new StringBuilder(3 * len);
        for (int i = 0; i < len; i++) {
            if (i > 0 && separator != null) {
                result.append(separator);
            }
            result.append(hexArray[(buf[i] >> 4) & 0x0F]).append(hexArray[buf[i] & 0x0F]);
        }
        return result.toString();
    }

    /**
     * Case-insensitive exact match on installed codec names.
     */
    @SuppressLint("NewApi")
    public static boolean IsMediaCodecName(String name) {
        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.getName().toLowerCase(Locale.getDefault()).equals(name.toLowerCase(Locale.getDefault()))) {
                return true;
            }
        }
        return false;
    }

    public static final class H265 {
        private static final int NAL_VPS = 32;
        private static final int NAL_SPS = 33;
        private static final int NAL_PPS = 34;

        /**
         * Returns VPS, SPS and PPS with their start codes, as MediaCodec wants them in csd-0, when
         * all three start within data[offset, offset + len). The last one runs to the next start
         * code (searched in the whole array) or to the end. Returns null otherwise.
         */
        public static byte[] getCsd0(byte[] data, int offset, int len) {
            int end = Math.min(data.length, offset + len);
            int first = -1;
            int last = -1;
            boolean vps = false, sps = false, pps = false;
            int index = getStartCodeIndex(data, offset, end);
            while (index != -1) {
                int header = index + startCodeLength(data, index);
                if (header >= data.length) {
                    break;
                }
                int type = (data[header] >> 1) & 0x3F;
                if (type == NAL_VPS || type == NAL_SPS || type == NAL_PPS) {
                    if (first == -1) {
                        first = index;
                    }
                    vps |= type == NAL_VPS;
                    sps |= type == NAL_SPS;
                    pps |= type == NAL_PPS;
                    last = index;
                } else if (first != -1) {
                    break;
                }
                index = getStartCodeIndex(data, header, end);
            }
            if (!vps || !sps || !pps) {
                return null;
            }
            int stop = getStartCodeIndex(data, last + startCodeLength(data, last), data.length);
            if (stop == -1) {
                stop = data.length;
            }
            byte[] csd = new byte[stop - first];
            System.arraycopy(data, first, csd, 0, csd.length);
            return csd;
        }

        /**
         * Index of the next 00 00 01 or 00 00 00 01 start code in [from, end), or -1.
         */
        private static int getStartCodeIndex(byte[] data, int from, int end) {
            for (int i = from; i + 2 < end; i++) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    if (data[i + 2] == 1) {
                        return i;
                    }
                    if (i + 3 < end && data[i + 2] == 0 && data[i + 3] == 1) {
                        return i;
                    }
                }
            }
            return -1;
        }

        private static int startCodeLength(byte[] data, int index) {
            return data[index + 2] == 1 ? 3 : 4;
        }
    }
}
