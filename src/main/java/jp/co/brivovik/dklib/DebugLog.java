/*
 * Appends single lines of text to a rotating set of text files in the app's external Documents
 * directory, with each write going through saveToFile. getFile picks the target file from a
 * 1-based counter kept in SharedPreferences. When the current file grows past FILE_SIZE, getFile
 * moves to the next slot, wraps back to 1 after FILE_COUNT, empties the reused file and stores the
 * counter. After each write, scanFile posts a media scan to the main thread one second later. The
 * constructor must run before any file method, because they all read the static context it sets,
 * while init and out take no action.
 */
package jp.co.brivovik.dklib;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import logging.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

//==============================================================
// デバッグログ出力クラス
//==============================================================
class DebugLog{

    /**
     * Number of rotating slots: the counter cycles 1 to 10, so names run from DebugLogL1_1.txt to
     * DebugLogL1_10.txt.
     */
    private static final int FILE_COUNT = 10;
    /**
     * Threshold in bytes (1 MiB); a file is rotated only once its length is strictly greater, so a
     * file may end slightly larger by the last line written.
     */
    private static final long FILE_SIZE = 1024 * 1024;
    private static final String FILE_NAME = "DebugLogL1";
    private static Context context;
    /**
     * Bound to the main looper, so delayed scans run on the UI thread whichever thread called
     * saveToFile.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static final boolean debug_on   = false;

    //==============================================================
    // 初期化（処理なし）
    //==============================================================
    // 引数   なし
    // 戻り値 なし
    //==============================================================
    static void init(){
    }

    //==============================================================
    // コンストラクタ
    //==============================================================
    // 引数   Context contextControl
    // 戻り値 なし
    //==============================================================
    public  DebugLog(@NonNull Context  contextControl){
        // Static, so the most recently constructed instance's context is the one used by every
        // file method.
        context = contextControl;
    }

    //==============================================================
    // ログ出力（デバッグログ無効のため出力しない）
    //==============================================================
    // 引数   String  tag       表示タグ
    //        String  format    フォーマット
    // 戻り値 なし
    //==============================================================
    static void out(String tag, String format){
    }

    // ログをファイルに保存
    private static void saveToFile(String log, boolean append)
    {
        // Besides returning the file, getFile may rotate, empty the next slot and update the
        // stored counter.
        File file = getFile();
        if( file != null)
        {
            // With append false the file is overwritten and holds only this line.
            try(Writer writer = new FileWriter(file, append);
                BufferedWriter bw = new BufferedWriter(writer))
            {
                bw.write(log);
                bw.newLine();
                bw.flush();
                bw.close();

                Logger.info("save complete [%s]", log);
                //メディアスキャン
                scanFile(context, file.getAbsolutePath());
            }
            catch( IOException e)
            {
                // The error is logged and not rethrown, so the caller gets no signal that the line
                // was lost.
                Logger.error(e, "save error");
            }
        }
    }

    // 保存ファイル取得
    private static File getFile()
    {
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) // 外部ストレージが使用可能かチェック
        {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

            // A null return makes saveToFile skip writing altogether.
            if(!dir.isDirectory() && !dir.mkdirs()){
                Logger.info("Directory '%s' can't created.", dir.getPath());
                return null;
            }

            // 読み出し回数を取得
            SharedPreferences pref = context.getSharedPreferences("DebugLog", Context.MODE_PRIVATE);
            // Defaults to 1 when nothing is stored yet, so the first write goes to
            // DebugLogL1_1.txt.
            int count = pref.getInt("FILE_COUNT", 1);
            // Brings a stored value above range back to the first slot, e.g. 11 becomes 1.
            if( FILE_COUNT < count)
            {
                // 回数を初期化
                count = 1;
            }

            // ファイル取得
            String fileName = FILE_NAME + "_" + count + ".txt";
            File file = new File( dir, fileName);
            // Example: count 3 and DebugLogL1_3.txt at 1,048,577 bytes gives count 4 and an
            // emptied DebugLogL1_4.txt; at count 10, ++count gives 11, which wraps to 1.
            if( FILE_SIZE < file.length())
            {
                if( FILE_COUNT < ++count)
                {
                    // 回数を初期化
                    count = 1;
                }
                // 古いファイルと置き換え
                fileName = FILE_NAME + "_" + count + ".txt";
                file = new File( dir, fileName);
                // The reused slot still holds content from the previous cycle, and without
                // truncation the next append would land in an already full file.
                clearFile(file);
            }

            // 回数を保存
            SharedPreferences.Editor e = pref.edit();
            // Stored on every call even when unchanged; apply writes asynchronously.
            e.putInt("FILE_COUNT", count).apply();

            return file;
        }

        // Reached whenever the external storage state is anything other than MEDIA_MOUNTED.
        Logger.info("External storage is not available.");
        return null;
    }

    // ファイルの内容をクリア
    private static void clearFile(File file) {

        if( file != null)
        {
            try(Writer writer = new FileWriter(file, false);
                BufferedWriter bw = new BufferedWriter(writer))
            {
                // Writing an empty string with append false leaves the file at zero length.
                bw.write("");
                bw.flush();
                bw.close();

                // メディアスキャン
                MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
            } catch( IOException e)
            {
                Logger.error(e, "clearFile error");
            }
        }
    }

    // メディアスキャン実行（遅延）
    private static void scanFile(Context context, String path ){
        // The Runnable captures this method's context and path parameters and scans the file 1000
        // ms later on the main thread.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                MediaScannerConnection.scanFile( context, new String[] { path }, null, null);
            }
        }, 1000 );
    }
}
