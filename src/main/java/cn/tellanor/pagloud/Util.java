/*
 * Collects static helpers used elsewhere in the package. They cover a hex dump for logs, decoder
 * lookups in MediaCodecList, the device's hardware address, the app label and package name, and
 * screen size. The nested H264 class scans Annex B byte streams for NAL units with 4-byte start
 * codes, and VideoDecode uses it to pull SPS and PPS out of the first frame.
 */
package cn.tellanor.pagloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Util {

    /**
     * Writes the first BufLen bytes as uppercase hex pairs separated by single spaces, so {0x00,
     * 0x1F} gives "00 1F". BufLen must not exceed buf.length.
     */
    static String ByteToHex(byte[] buf, int BufLen) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        StringBuilder result = new StringBuilder(2 * buf.length);
        for (int i = 0; i < BufLen; i++) {
            result.append(hexArray[(buf[i] >> 4) & 0x0F]).append(
                    hexArray[buf[i] & 0x0F]);
            if (i < BufLen - 1) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    @SuppressLint("NewApi")
    static boolean IsMediaCodecName( String strName )
    {
        boolean bRet = false;
        // Returns false on API 16 and below without looking at any codec.
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            int iCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < iCount; i++)
            {
                MediaCodecInfo cInfo=MediaCodecList.getCodecInfoAt(i);
                String strCodecName= cInfo.getName().toLowerCase(Locale.getDefault());
                // The comparison ignores case because both sides are lowercased with the same
                // locale.
                if( strCodecName.equals(strName.toLowerCase(Locale.getDefault())) ) {
                    bRet = true;
                    break;
                }
            }
        }
        return bRet;
    }

    public static String H264Name()
    {
        return DecoderName( MediaFormat.MIMETYPE_VIDEO_AVC );
    }

    public static String H265Name()
    {
        return DecoderName( MediaFormat.MIMETYPE_VIDEO_HEVC );
    }

    /**
     * Returns the first decoder for the MIME type whose name lacks the prefix checked below. If
     * every match has that prefix, it returns the last such match. It returns "" when nothing
     * matches or on API 16 and below.
     */
    private static String DecoderName(String VideoFormat) {
        String strMediaCodecName = null;

        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            int iCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < iCount; i++)
            {
                MediaCodecInfo cInfo=MediaCodecList.getCodecInfoAt(i);

                if( cInfo.isEncoder() ) {
                    continue;
                }

                String strCodecName= cInfo.getName().toLowerCase(Locale.getDefault());
                String[] strSupportedTypes=cInfo.getSupportedTypes();

                for ( int i1=0; i1<strSupportedTypes.length; i1++ )
                {
                    String strSupportedType=strSupportedTypes[i1];
                    // Only the supported type is lowercased; the MIME constants passed in are
                    // already lowercase.
                    if(strSupportedType.toLowerCase(Locale.getDefault()).equals( VideoFormat ))
                    {
                        if( !strCodecName.contains("omx.google") )
                        {
                            return strCodecName;
                        }
                        else
                        {
                            // software decoder kept as fallback
                            strMediaCodecName = strCodecName;
                        }
                    }
                }
            }
        }

        return (strMediaCodecName != null) ? strMediaCodecName:"";
    }

    /**
     * A null or "*" name matches any interface, otherwise the match ignores case. Only the first
     * matching interface is used: "" if it has no hardware address, otherwise colon-separated
     * uppercase hex, so six bytes give 17 characters. Any exception gives "".
     */
    private static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    // The empty branch lets "*" fall through and use the current interface.
                    if( interfaceName.equals("*") ) {
                    } else if (!intf.getName().equalsIgnoreCase(interfaceName))
                        continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac==null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                // Drops the trailing colon left by the last byte.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Tries wlan0, then eth0, then any interface, stopping at the first non-empty result.
     */
    public static String getMacAddress()
    {
        String MacAddr = getMacAddress( "wlan0" );
        if( MacAddr.isEmpty() )
        {
            MacAddr = getMacAddress( "eth0" );
        }

        if( MacAddr.isEmpty() )
        {
            MacAddr = getMacAddress( "*" );
        }

        return MacAddr;
    }

    public static String getThirdAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        String appName = "unknown";
        try {
            // Any failure, including a label that is not a String, leaves "unknown".
            appName = (String) pm.getApplicationLabel(context.getApplicationInfo());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("pa-sdk", e.getLocalizedMessage());
        }
        return appName;
    }

    public static String getThirdAppPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * Width in pixels of the default display, read through the activity's window manager.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    static final class H264
    {
        static byte[] getSPS( byte[] abFull )
        {
            return getNAL_Frame(abFull,7);
        }

        static byte[] getPPS( byte[] abFull )
        {
            return getNAL_Frame(abFull,8);
        }

        /**
         * Returns a copy from the 4-byte start code of the first NAL unit of nalType up to the
         * next start code or the array end, or null if there is none. For example, in 00 00 00 01
         * 67 … with the next start code at 10, byte 0x67 & 0x1F = 7 matches SPS and bytes 0 to 9
         * are copied.
         */
        static byte[] getNAL_Frame( byte[] abFull,int nalType )
        {
            byte[] abRet = null;

            int Index = getStartCodeIndex(0, abFull);

            while( Index != -1 && Index + 4 < abFull.length )
            {
                // The low 5 bits of the byte after the start code hold the NAL unit type.
                if( (abFull[ Index + 4 ] & 0x1F) == nalType )
                {
                    // Searching from Index + 4 skips the start code that just matched.
                    int NextIndex = getStartCodeIndex(Index+4, abFull);

                    NextIndex = NextIndex != -1 ? NextIndex : abFull.length;

                    final int FrameLen = NextIndex-Index;
                    abRet = new byte[ FrameLen ];

                    System.arraycopy(abFull, Index, abRet, 0, FrameLen );
                    break;
                }
                else
                {
                    int StartCodeIndex = Index + 4;
                    Index = getStartCodeIndex( StartCodeIndex, abFull );
                }
            }

            return abRet;
        }

        static int getStartCodeIndex( int StartIndex, byte[] abFull )
        {
            // The i + 3 bound keeps all four compared bytes inside the array; 3-byte start codes
            // are never found.
            for( int i = StartIndex; i + 3 < abFull.length; ++i )
            {
                if( abFull[ i ] == 0 &&
                        abFull[ i + 1 ] == 0 &&
                        abFull[ i + 2 ] == 0 &&
                        abFull[ i + 3 ] == 1 )
                {
                    return i;
                }
            }

            return -1;
        }
    }
}
