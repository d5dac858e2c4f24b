/*
 * Integer-coded choices for display size, bitrate quality, video decoder, transport protocol,
 * frame rate and video fill, each as a nested enum. Every constant stores its code in value. Each
 * static ValueOf(int) maps a stored code back through a switch and falls back to a fixed default
 * constant when the code matches no case, so it never throws or returns null. ValueOf takes an int
 * and is separate from the built-in Enum.valueOf(String).
 */
package cn.tellanor.models.common.util;

public class SettingEnum {

    public enum DisPlaySize {
        /**
         * Codes follow declaration order, not resolution: 720 is 0, 480 is 2 and 900 is 3, so
         * comparing codes does not compare sizes.
         */
        SIZE_720(0),
        SIZE_576(1),
        SIZE_480(2),
        SIZE_900(3),
        SIZE_1080(4),
        SIZE_2K(5),
        SIZE_4K(6);

        /**
         * This is the code written to and read back from storage, and ValueOf turns it back into a
         * constant.
         */
        public final int value;

        DisPlaySize(int value) {
            this.value = value;
        }

        public static DisPlaySize ValueOf(int value) {

            // This is the fallback for codes outside 0 to 6; for example -1 or 7 both give
            // SIZE_480, not the first constant SIZE_720.
            DisPlaySize size_value = SIZE_480;

            switch (value) {
                case 0:
                    size_value = SIZE_720;
                    break;
                case 1:
                    size_value = SIZE_576;
                    break;
                case 2:
                    size_value = SIZE_480;
                    break;
                case 3:
                    size_value = SIZE_900;
                    break;
                case 4:
                    size_value = SIZE_1080;
                    break;
                case 5:
                    size_value = SIZE_2K;
                    break;
                case 6:
                    size_value = SIZE_4K;
                    break;
            }

            return size_value;

        }

    }

    public enum DisQuality {
        Auto(0),
        BitRateHight(1),
        BitrateMid(2),
        BitrateLow(3);

        public final int value;

        DisQuality(int value) {
            this.value = value;
        }

        public static DisQuality ValueOf(int value) {

            // Any code outside 0 to 3, such as 4, falls back to Auto.
            DisQuality quality_value = DisQuality.Auto;

            switch (value) {
                case 0:
                    quality_value = DisQuality.Auto;
                    break;
                case 1:
                    quality_value = DisQuality.BitRateHight;
                    break;
                case 2:
                    quality_value = DisQuality.BitrateMid;
                    break;
                case 3:
                    quality_value = DisQuality.BitrateLow;
                    break;
            }

            return quality_value;

        }

    }

    public enum VideoDecode {
        Auto(0),
        MediaCodec(1),
        FFMPEG(2),
        HEVC(3);

        public final int value;

        VideoDecode(int value) {
            this.value = value;
        }

        public static VideoDecode ValueOf(int value) {
            // Codes other than 0 to 3 fall back to Auto.
            VideoDecode decode_value = VideoDecode.Auto;
            switch (value) {
                case 0:
                    decode_value = VideoDecode.Auto;
                    break;
                case 1:
                    decode_value = VideoDecode.MediaCodec;
                    break;
                case 2:
                    decode_value = VideoDecode.FFMPEG;
                    break;
                case 3:
                    decode_value = VideoDecode.HEVC;
                    break;
            }

            return decode_value;
        }
    }

    public enum TranProtol {
        Tcp(0),
        Udp(1);

        public final int value;

        TranProtol(int value) {
            this.value = value;
        }

        public static TranProtol ValueOf(int value) {
            // Every code except 1, including negatives, yields Tcp.
            TranProtol decode_value = TranProtol.Tcp;
            switch (value) {
                case 0:
                    decode_value = TranProtol.Tcp;
                    break;
                case 1:
                    decode_value = TranProtol.Udp;
                    break;
            }

            return decode_value;
        }
    }

    public enum FPS {
        FPS60(0),
        FPS45(1),
        FPS30(2);

        public final int value;

        FPS(int value) {
            this.value = value;
        }

        public static FPS ValueOf(int value) {
            // FPS30 has no case of its own: code 2 and any unmatched code, such as 9, reach it
            // only through this default.
            FPS decode_value = FPS.FPS30;
            switch (value) {
                case 0:
                    decode_value = FPS.FPS60;
                    break;
                case 1:
                    decode_value = FPS.FPS45;
                    break;
            }

            return decode_value;
        }
    }

    public enum VideoFull {
        /**
         * SIZE_16_9 is code 0, the same constant ValueOf returns by default.
         */
        SIZE_16_9 (0),
        SIZE_FULL (1);

        public final int value;

        VideoFull(int value) {
            this.value = value;
        }

        public static VideoFull ValueOf(int value) {
            // Every code except 1 yields SIZE_16_9.
            VideoFull decode_value = VideoFull.SIZE_16_9;
            switch (value) {
                case 0:
                    decode_value = VideoFull.SIZE_16_9;
                    break;
                case 1:
                    decode_value = VideoFull.SIZE_FULL;
                    break;
            }

            return decode_value;
        }
    }

}
