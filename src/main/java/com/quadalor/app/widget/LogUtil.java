/*
 * Writes long messages to the error log in pieces of at most 2000 characters.
 */
package com.quadalor.app.widget;

import android.util.Log;

public class LogUtil {

        private static int LOG_MAXLENGTH = 2000;

        public static void e(String TAG,String msg){
                int strLength = msg.length();
                int start = 0;
                int end = LOG_MAXLENGTH;
                // Example: a 4500 character message logs as tag0 [0,2000), tag1 [2000,4000), then
                // the plain tag with [4000,4500). A message of exactly 2000 logs once under the
                // plain tag, and after 100 full pieces the loop stops, so any further text is not
                // logged.
                for (int i = 0; i < 100; i++) {
                    //剩下的文本还是大于规定长度则继续重复截取并输出
                    if (strLength > end) {
                        Log.e(TAG + i, msg.substring(start, end));
                        start = end;
                        end = end + LOG_MAXLENGTH;
                    } else {
                        Log.e(TAG, msg.substring(start, strLength));
                        break;
                    }
                }
        }
}
