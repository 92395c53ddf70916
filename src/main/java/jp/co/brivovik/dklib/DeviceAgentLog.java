/*
 * Writes device-agent log text to a per-day file under the app's external Documents directory. The
 * constructor stores a Context and a DKLib in static fields, which getDALog and saveLogToFile then
 * read, so it must run first. getDALog fetches the text from LogProvider. saveLogToFile appends a
 * titled section holding the given text, the device build details and the device ID obtained
 * through DKLib's DALibControl. It then triggers a media scan and reports the outcome as a
 * Common.Result. start does nothing and stop only traces the call.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import deviceagent.LogProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//==============================================================
// デバイスエージェントログ出力クラス
//==============================================================
class DeviceAgentLog{

    /**
     * Static and overwritten by each construction, so the latest instance's values are used by all
     * static methods.
     */
    private static Context             context    = null;
    private static DKLib              dKLibControl = null;
    static final  long  loggingTime                  = 1000;

    private static final boolean debug_on   = false;

    //==============================================================
    // 開始（処理なし）
    //==============================================================
    // 引数   なし
    // 戻り値 なし
    //==============================================================
    static void start(){
    }

    //==============================================================
    // 停止
    //==============================================================
    // 引数   なし
    // 戻り値 なし
    //==============================================================
    static void stop(){
        DebugLog.out("DeviceAgentLog","stop():called");
    }

    //==============================================================
    // コンストラクタ
    //==============================================================
    // 引数   Context contextControl
    // 戻り値 なし
    //==============================================================
    DeviceAgentLog(@NonNull Context  contextControl, DKLib dKLib){
        context    = contextControl;
        dKLibControl = dKLib;
    }

    private static String getDALog(){
        // A null from LogProvider becomes an empty string, so callers never receive null.
        String errMsg = LogProvider.getLog(context);
        if(errMsg == null){
            errMsg = "";
        }
        return errMsg;
    }

    //==============================================================
    // ログ情報をファイルに記録する
    //==============================================================
    // 引数   String secTitle        セクションタイトル
    // 引数   String logText         ログ内容
    // 戻り値 Common.Result          処理結果
    //==============================================================
    private static Common.Result saveLogToFile(String secTitle, String logText){
        String title;
        File logFile;
        String fileName;
        String strLogs;
        SimpleDateFormat sdf;

        try{
            //保存先フォルダを生成
            File logDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/DeviceAgentLog");
            // The mkdirs result is not checked; if the folder cannot be made, createNewFile below
            // throws an IOException, which turns into a failure result.
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            // Day, month and year with an English locale, so all sections written on the same day
            // go to one file named deviceAgentLog_dd_MM_yyyy.log.
            sdf = new SimpleDateFormat("dd_MM_yyyy",Locale.ENGLISH) ;
            fileName = "deviceAgentLog_" + sdf.format(new Date()) + ".log";
            logFile = new File(logDir, fileName);
            // The file is created only when missing; an existing file for the day is appended to.
            if (!logFile.exists()) {
                boolean success = logFile.createNewFile();
                if(!success){
                    DebugLog.out("DeviceAgentLog","saveLogsToFile():Error createNewFile");
                    return new Common.Result("Failure!! ");
                }
            }

            //ログをファイルに保存
            try (Writer writer = new FileWriter(logFile, true)) // true will enable Append Mode
            {
                // An empty title gives a plain separator of ten asterisks, while any other title
                // is framed as "***** title *****".
                if(secTitle.isEmpty()){
                    title = String.format("%s%n", "**********");
                }else{
                    title = String.format("%s%s%s%n", "***** ", secTitle, " *****");
                }
                writer.append(title);
                // The text is written as given, and the leading %n of the next format starts the
                // device line on a fresh line.
                writer.append(logText);
                // Locale.US keeps the SDK number in ASCII digits whatever the default locale is.
                strLogs = String.format(Locale.US, "%nDevice: %s %s(%s), SDK %d.%n",
                        Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.VERSION.SDK_INT);
                writer.append(strLogs);
                strLogs = String.format("Device ID: %s%n",
                        dKLibControl.daLibControl.getDeviceId(2000).deviceId);
                writer.append(strLogs);
                writer.flush();
                writer.close();
            }

            //メディアスキャン
            MediaScannerConnection.scanFile(context, new String[]{logFile.getAbsolutePath()}, null, null);

            // Success is returned only after the write and the scan request; every failure path
            // instead returns a Result carrying the message "Failure!! ".
            return(new Common.Result());
        } catch (IOException e) {
            DebugLog.out("DeviceAgentLog","saveLogsToFile():Error on saving to file e=" + e.getMessage());
            return new Common.Result("Failure!! ");
        } catch (Exception e) {
            // Catches runtime failures not covered above, such as those raised while looking up
            // the device ID.
            DebugLog.out("DeviceAgentLog","saveLogsToFile():getDeviceId() Exception e=" + e.getMessage());
            return new Common.Result("Failure!! ");
        }
    }

}
