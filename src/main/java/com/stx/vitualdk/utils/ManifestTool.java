/*
 * Produces a patched copy of a binary manifest file by rewriting fixed placeholder text in place.
 * ChangeManifest reads the whole source file from the download folder on external storage. It
 * passes the bytes to ReplaceManifest and writes the result to the destination path.
 * ReplaceManifest turns the bytes into a lowercase hex string with bytesToHexString and encodes
 * each new value with strToUnicode as two low-byte-first bytes per char. It then swaps the
 * placeholder hex runs and converts back with hexStringToBytes. A package name saved under the
 * preference key random_pkg, when non-empty, replaces the default package name.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.stx.vitualdk.app.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ManifestTool {


    /**
     * Emits two lowercase hex digits per byte, masking with 0xFF so negative bytes convert
     * correctly: byte -1 gives "ff", byte 10 gives "a", padded to "0a". Returns null, not an empty
     * string, for a null or empty array.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Maps a hex digit to its value by its position in an uppercase digit string, e.g. 'C' gives
     * 12. Lowercase letters are not found, which is why hexStringToBytes uppercases first.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Reverses bytesToHexString by building each byte from a high and a low digit, e.g. "7f" gives
     * 0x7F. Only length/2 bytes are made, so a trailing odd digit is dropped. Null or empty input
     * returns null.
     */
    public static byte[] hexStringToBytes(String s) {
        if (s != null) {
            if (!s.equals("")) {
                s = s.toUpperCase();
                int iLen = s.length() / 2;
                char[] achar = s.toCharArray();
                byte[] bytes = new byte[iLen];
                for (int i = 0; i < iLen; i++) {
                    int pos = i * 2;
                    bytes[i] = (byte) (charToByte(achar[pos]) << 4 | charToByte(achar[pos + 1]));
                }
                return bytes;
            }
        }
        return null;
    }
    /**
     * 字符串转换Unicode码
     *
     * @param str
     *            待转换的字符串
     * @return Unicode码
     */
    public static String strToUnicode(String str) throws Exception {
        // Every char comes out as two bytes, low byte first, as in UTF-16LE: 'a' (0x61) -> "6100",
        // 'é' (0xe9) -> "e900", U+4E2D -> "2d4e".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // %04x pads to four lowercase hex digits, so both two-digit substrings below always
            // exist.
            String strHex = String.format("%04x", (int) c);
            // 后2位放前，前2位放后
            sb.append(strHex.substring(2, 4)).append(strHex.substring(0, 2));
        }
        return sb.toString();
    }




    /**
     * 读取download目录下的清单文件，替换占位符后写到目标路径
     *
     * @return 成功返回true
     */
    public static boolean ChangeManifest(Context context, String readfilename,String desmainifestPath,String manifestString, String manifestPluginString,String manifestNString) {
        try {
            // The source is always read from the download folder under external storage; only the
            // destination path is chosen by the caller.
            String root_path = Environment.getExternalStorageDirectory() + "/";
            String app_file = root_path + "download";
            String in_file_path = app_file + "/" + readfilename;
            InputStream in = new FileInputStream(in_file_path);

            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();

            byte[] realBuffer = ReplaceManifest(buffer, manifestString, manifestPluginString,manifestNString);
            // A null result means the replacement step failed, and nothing is written to the
            // destination in that case.
            if (realBuffer == null) {
                return false;
            }


            File desFile = new File(desmainifestPath);

            // Any existing destination is deleted and created again before writing.
            if(desFile.exists()) {
                desFile.delete();
            }

            if(!desFile.exists()){
                desFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(desFile);
            fos.write(realBuffer);
            fos.close();
        } catch (Exception e) {
            // Any I/O failure, including a missing source file, is printed and reported as false.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 将清单16进制串中的占位符替换为包名、插件名、编号与用户id
     *
     * @return 替换后的字节数组，失败返回null
     */
    public static byte[] ReplaceManifest(byte[] buffer, String manifestString, String manifestPluginString,String manifestNString) {
        try {
            // manifestString is encoded as-is here but parsed as an integer further down, so it
            // must be numeric or the whole call returns null.
            String realnum = strToUnicode(manifestString);
            LogUtils.d("FMOM", "realnum is ===>: " + realnum);
            String pluginString = strToUnicode(manifestPluginString);
            String nString = strToUnicode(manifestNString + ".");
            String packageNameSuffix = strToUnicode("stx.xndk.xndkking");
            // A non-empty random_pkg value, saved by MultipleToolUtil.generateRandomPkg, replaces
            // the default package name as the new package text.
            String randomPkg = SPUtils.get(MyApplication.getContext(), "random_pkg");
            if (!TextUtils.isEmpty(randomPkg)) {
                packageNameSuffix = strToUnicode(randomPkg);
            }

            String hexBuffer = bytesToHexString(buffer);
            //占位符（包名）
            String packagePlaceholder = "73 00 74 00 78 00 2e 00 78 00 6e 00 64 00 6b 00 2e 00 78 00 6e 00 64 00 6b 00 6b 00 69 00 6e 00 67 00"
                    .replace(" ", "").toLowerCase();
            //占位符 plugin
            String labelPlaceholder = "70 00 6C 00 75 00 67 00 69 00 6E 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00 30 00"
                    .replace(" ", "").toLowerCase();
            //占位符 nnn
            String targetPlaceholder = "6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00 6E 00"
                    .replace(" ", "").toLowerCase();
            //占位符 mmm（编号）
            String numberPlaceholder = "6D 00 6D 00 6D 00 6D 00 6D 00 6D 00".replace(" ", "").toLowerCase();
            //占位符 lll（用户id）
            String userIdPlaceholder = "6C 00 6C 00 6C 00 6C 00 6C 00 6C 00 6C 00 6C 00 6C 00 6C 00".replace(" ", "").toLowerCase();

            // 替换串补0或截断，保持与占位符等长
            String userid = strToUnicode(UserInfo.getPackageUserid() + ".");
            // Padding appends '0' hex digits. strToUnicode gives four digits per char and each
            // placeholder's length is a multiple of four, so padding adds whole zero chars and
            // truncation cuts on char boundaries. Example: user id "123" becomes "123.", which is
            // 16 digits, padded with 24 zeros to the placeholder's 40.
            if (userIdPlaceholder.length() > userid.length()) {
                int diff = userIdPlaceholder.length() - userid.length();
                for (int i = 0; i < diff; i++) {
                    userid = userid + "0";
                }
            } else if (userIdPlaceholder.length() < userid.length()) {
                userid = userid.substring(0, userIdPlaceholder.length());
            }
            // Integer.valueOf drops leading zeros: "05" becomes "5.", which is 8 digits, padded to
            // the 24-digit placeholder. A non-numeric string throws here, and the method then
            // returns null.
            String number = strToUnicode(Integer.valueOf(manifestString) + ".");
            if (numberPlaceholder.length() > number.length()) {
                int diff = numberPlaceholder.length() - number.length();
                for (int i = 0; i < diff; i++) {
                    number = number + "0";
                }
            } else if (numberPlaceholder.length() < number.length()) {
                number = number.substring(0, numberPlaceholder.length());
            }
            // A plugin label longer than its placeholder is cut; a shorter one is padded with zero
            // chars.
            if (labelPlaceholder.length() > pluginString.length()) {
                int diff = labelPlaceholder.length() - pluginString.length();
                for (int i = 0; i < diff; i++) {
                    pluginString = pluginString + "0";
                }
            } else if (labelPlaceholder.length() < pluginString.length()) {
                pluginString = pluginString.substring(0, labelPlaceholder.length());
            }
            if (targetPlaceholder.length() > nString.length()) {
                int diff = targetPlaceholder.length() - nString.length();
                for (int i = 0; i < diff; i++) {
                    nString = nString + "0";
                }
            } else if (targetPlaceholder.length() < nString.length()) {
                nString = nString.substring(0, targetPlaceholder.length());
            }

            // The replacements run in sequence, each on the previous result, and each replaces
            // every occurrence. The package placeholder is matched together with the fixed digits
            // after it. That step and the final one are not padded, so the byte length changes
            // whenever the new text differs in length from what it replaces.
            return hexStringToBytes(hexBuffer.replace(packagePlaceholder + "30003000", packageNameSuffix + realnum)//替换包名
                    .replace(labelPlaceholder, pluginString)
                    .replace(targetPlaceholder, nString)
                    .replace(numberPlaceholder, number)
                    .replace(userIdPlaceholder, userid)
                    .replace("30 00 30 00 5F".replace(" ", "").toLowerCase(), realnum + "5F"));
        } catch (Exception e) {
            // Any exception, including a number format error, makes the result null, which
            // ChangeManifest treats as failure.
            e.printStackTrace();
            return null;
        }
    }
}
