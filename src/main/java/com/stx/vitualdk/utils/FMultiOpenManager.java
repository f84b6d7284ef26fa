/*
 * Builds a cloned copy of an installed app as a new APK on a background thread, and reports
 * progress to the caller's Handler. The caller constructs the object and then calls startApkS.
 * That method makes a timestamped temp directory, extracts and XOR-transforms the keystore, sets
 * up the apk.txt content and starts the thread. run() then picks a clone number and saves an icon.
 * It extracts a 32- or 64-bit template APK, rewrites its manifest, swaps in the launcher icons,
 * signs the result, copies it to the save path and requests installation. StopAll sets IsStop,
 * which mutes every later SendMessage.
 */
package com.stx.vitualdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.stx.vitualdk.R;

import kellinwood.security.zipsigner.ZipSigner;
import kellinwood.security.zipsigner.optional.CustomKeySigner;

import org.zeroturnaround.zip.FileSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FMultiOpenManager extends Thread {
	private static final String TAG = FMultiOpenManager.class.getSimpleName();
	public static String ASSETS_XML_NAME = "xnskwdata1";
	public static String ASSETS_APK_NAME = "xnskwdata2";
	public static String ASSETS_JKS_NAME = "xnskwdata";

	private static final String STOP_NETERROR = "STOP_NETERROR";
	private static final String STOP_MAKEERROR = "STOP_MAKEERROR";
	private static final String STOP_SPACEERROR = "STOP_SPACEERROR";

	private static final String STOP_SUCCESS = "STOP_SUCCESS";
	private static final int SUCCESS = 4;
	public static final int START = 3;
	public static final int STOP = 7;
	public static final int MESSAGE = 6;

	/**
	 * Construction state: context, handler and package name. startApkS fills tempPath, file,
	 * sFile, sContent, makePkg and keystorePath, and run() depends on all of them, so run() must
	 * not execute before startApkS.
	 */
	private Context _context;
	private Handler _handler;
	private String _savepath;
	private String _packageNum;
	private String _pkgName;
	private int _userId;
	private File file;
	private File sFile;
	private String sContent;
	private String tempPath;
	private String appName;
	private Bitmap iconBitmap;
	private String makePkg;
	private boolean IsStop =false;
	private boolean IsSendStop =false;
	public final static int FAIL = -99;
	public static String ASSETS_XML_NAME64 = "xnskwdata3";
	public static String ASSETS_APK_NAME64 = "xnskwdata4";
	private boolean _is64bit = false;
	private String keystorePath;

	/**
	 * @param context
	 * @param handler
	 * @param pkgName 程序包名

	 */
	public FMultiOpenManager(Context context, Handler handler,
			String pkgName) {
		// This constructor leaves _is64bit false, so builds started from it always use the 32-bit
		// template and manifest assets.
		_context = context;
		_handler = handler;
		_pkgName = pkgName;
		_savepath = MultiPluginConstants.resultpath;
		_packageNum = MultiPluginConstants.number;
	}

	/**
	 * @param context
	 * @param handler
	 * @param pkgName 程序包名
	 * @param userId 用户id
	 * @param is64bit 是否是64位
	 */
	public FMultiOpenManager(Context context, Handler handler,
							 String pkgName,int userId,boolean is64bit) {
		_context = context;
		_handler = handler;
		_pkgName = pkgName;
		_userId = userId;
		_savepath = MultiPluginConstants.resultpath;
		_packageNum = MultiPluginConstants.number;
		_is64bit = is64bit;

		getSaveInfo();
	}

	private void getSaveInfo(){

	}

	/**
	 * Messages are dropped when there is no handler or after StopAll. A FAIL also deletes the temp
	 * directory, but only while not stopped.
	 */
	public void SendMessage(int what, Object obj) {
		if (_handler != null) {
			if (!IsStop){
				if (what == FAIL) MultipleToolUtil.deleteTempFile(tempPath); 
				Message message = new Message();
				message.what = what;
				message.obj = obj;
				_handler.sendMessage(message);
			}
		}
	}

	/**
	 * IsSendStop makes the STOP message and the temp cleanup happen at most once. IsStop is set
	 * even without a handler.
	 */
	public void StopAll() {
		if (!IsSendStop){
			if (_handler != null) {
					Message message = new Message();
					message.what = STOP;
					message.obj = "";
					MultipleToolUtil.deleteTempFile(tempPath);
					_handler.sendMessage(message);
					IsSendStop=true;
			}
		}

		IsStop =true;
	}

	@SuppressLint("SdCardPath") @Override
	public void run() {
		try {
			// Resetting IsStop here means a StopAll made before the thread actually runs is
			// undone.
			IsStop = false;
			SendMessage(START, "");
			MultipleToolUtil.getPackageInfo(_context, _pkgName);
			SendMessage(MESSAGE, "1");

			//获取已多开的包
			List<PackageInfo> packages = MultipleToolUtil.getPackageInfos(_context);

			ApkSearchUtils fs = new ApkSearchUtils(_context,false);
			fs.FindAllAPKFile(new File(Environment.getExternalStorageDirectory().getPath()+ "/"));
			// The computed clone number goes into the shared static MultiPluginConstants.number.
			// It is later appended to the app label and to the default APK name.
			MultiPluginConstants.number = MultipleToolUtil.getKLPackageNum(packages, fs.getMyFiles());

			// The output directory is recomputed on every run as <external storage>/<this app's
			// package>/cache/ and is also written back to the shared constant.
			_savepath = MultiPluginConstants.resultpath = Environment
					.getExternalStorageDirectory()
					.getPath()
					+ "/"
					+ _context.getPackageName()
					+ "/cache/";
			_packageNum = MultiPluginConstants.number;
			
			LogUtils.d("FMOM", "_packageNum is ===>: " + _packageNum);
			
			// tempPath comes from startApkS. The same icon file is later injected into every
			// density folder of the template.
			File f = new File(tempPath + "/ic_launcher.png");
			Bitmap iconBitmap = this.iconBitmap;
			if (iconBitmap != null) {
				BitmapUtils.iconSave(iconBitmap, f);
			}else {
				PackageManager pckManager = _context.getPackageManager();  
				try {						
					ApplicationInfo packageInfo = pckManager.getApplicationInfo(_pkgName, PackageManager.GET_META_DATA);						
					if (packageInfo != null){  
						iconBitmap = BitmapUtils.drawableToBitmap(packageInfo.loadIcon(pckManager));
						BitmapUtils.iconSave(iconBitmap, f);
						appName = packageInfo.loadLabel(pckManager).toString()+MultiPluginConstants.number;
					}else {
						iconBitmap = BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(_context, R.mipmap.ic_launcher));
						BitmapUtils.iconSave(iconBitmap, f);
						appName = packageInfo.loadLabel(pckManager).toString();
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					SendMessage(FAIL, STOP_MAKEERROR);
					return;
				}
			}
			// 释放apk到缓存目录
			if (this._is64bit) {
				CopyFileFromAssets.copyDownLoadFile(_context,
						ASSETS_APK_NAME64, tempPath, ASSETS_APK_NAME64);
			} else {
				CopyFileFromAssets.copyDownLoadFile(_context,
						ASSETS_APK_NAME, tempPath, ASSETS_APK_NAME);
			}

			// 拷贝到file中 临时目录，用于合并
			File templateApk = new File(tempPath + File.separator+ ASSETS_APK_NAME);
			if (this._is64bit) {
				templateApk = new File(tempPath + File.separator + ASSETS_APK_NAME64);
			}

			// The XML asset is extracted under its asset name, and the matching path is handed to
			// ManifestTool as the file to rewrite.
			File xml = new File(tempPath + File.separator + ASSETS_XML_NAME);
			if (this._is64bit) {
				xml = new File(tempPath + File.separator + ASSETS_XML_NAME64);
			}

			FileOutputStream fout = null;
			try {					
				// Writes "1 <package name>" into apk.txt inside the temp directory.
				fout = new FileOutputStream(sFile);
				fout.write(sContent.getBytes());
			} finally {							
				try {
					if (fout != null) fout.close();
				} catch (IOException e) {}
			}

			SendMessage(MESSAGE, "2");
			// Name precedence is: the label-based appName, then the shared
			// MultiPluginConstants.appName, then the default prefix plus the number. For example,
			// label "Notes" with number "2" gives "Notes2", delivered as _savepath + "Notes2.apk".
			String apkname = "多元多开"+MultiPluginConstants.number;
			if (!TextUtils.isEmpty(appName)) apkname = appName;else
				if (MultiPluginConstants.appName != null) apkname = MultiPluginConstants.appName;

			// 替换AndroidManifest.xml的变量
			try {
				boolean changed;
				if (this._is64bit) {
					changed = ManifestTool.ChangeManifest(_context,
							ASSETS_XML_NAME64, xml.getAbsolutePath(), _packageNum,
							apkname,makePkg);
				} else {
					changed = ManifestTool.ChangeManifest(_context,
							ASSETS_XML_NAME, xml.getAbsolutePath(), _packageNum,
							apkname,makePkg);
				}
				// A false result from ChangeManifest is reported as STOP_NETERROR, the same reason
				// used when it throws.
				if (!changed) {
					SendMessage(FAIL, STOP_NETERROR);
					return;
				}
			} catch (Exception e) {
				SendMessage(FAIL, STOP_NETERROR);
				e.printStackTrace();
				return;
			}

			//合并文件
			SendMessage(MESSAGE, "3");
			try { 					
				// Entries are replaced inside the extracted template APK in place. The template is
				// then used directly as the signing input.
				ZipUtil.addOrReplaceEntries(templateApk, new ZipEntrySource[] {
						new FileSource("AndroidManifest.xml", xml),
						new FileSource("res/drawable-hdpi-v4/ic_launcher.png", f),
						new FileSource("res/drawable-mdpi-v4/ic_launcher.png", f),
						new FileSource("res/drawable-xhdpi-v4/ic_launcher.png", f),
						new FileSource("res/drawable-xxhdpi-v4/ic_launcher.png", f),
						new FileSource("res/drawable-hdpi/ic_launcher.png", f),
						new FileSource("res/drawable-mdpi/ic_launcher.png", f),
						new FileSource("res/drawable-xhdpi/ic_launcher.png", f),
						new FileSource("res/drawable-xxhdpi/ic_launcher.png", f),
						new FileSource("res/drawable-xxxhdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-hdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-mdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-xhdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-xxhdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-xxxhdpi/ic_launcher.png", f),
						new FileSource("res/mipmap-hdpi-v4/ic_launcher.png", f),
						new FileSource("res/mipmap-mdpi-v4/ic_launcher.png", f),
						new FileSource("res/mipmap-xhdpi-v4/ic_launcher.png", f),
						new FileSource("res/mipmap-xxhdpi-v4/ic_launcher.png", f),
						new FileSource("res/mipmap-xxxhdpi-v4/ic_launcher.png", f)
				});
			} catch (Exception e) {
				e.printStackTrace();
				SendMessage(FAIL, STOP_SPACEERROR);
				return;
			}
			String destapk = tempPath+"//dest-signed.apk";
			//签名
			SendMessage(MESSAGE, "4");
			ZipSigner sg = new ZipSigner();
			try{
				LogUtils.d(TAG,"use zhengshi key");
				// Signing with the extracted keystore is tried first. Any exception falls back to
				// ZipSigner's auto-testkey mode, and FAIL is reported only if both attempts fail.
				CustomKeySigner.signZip(sg, keystorePath, "<KEYSTORE_PASSWORD>".toCharArray(), "sheep2",
						"<KEY_PASSWORD>".toCharArray(), "SHA1withRSA", templateApk.getAbsolutePath(), destapk);
			}catch (Exception e) {
				e.printStackTrace();

				try{
					LogUtils.d(TAG,"use test key");
					sg.setKeymode("auto-testkey");
					sg.signZip(templateApk.getAbsolutePath(), destapk);
				}
				catch (Exception e2){
					e2.printStackTrace();
					SendMessage(FAIL, STOP_MAKEERROR);
					return;
				}
			}

			// Delivery, whichever key signed the APK.
			File ofile = new File(destapk);
			File nfile = new File(_savepath+apkname+".apk");
			MultipleToolUtil.copyfile(ofile, nfile, true);
			MultipleToolUtil.DeleteFile(file);
			//取消了
			if (IsStop){
				MultipleToolUtil.DeleteFile(nfile);
				return ;
			}
			SendMessage(MESSAGE, "5");
			Thread.sleep(1500);
			SendMessage(99, _packageNum);
			// Clears the shared name so that the next build does not reuse it.
			MultiPluginConstants.appName = null;
			apkname = _savepath + apkname;
			MultipleToolUtil.installApkWithFilePath(this._context, apkname + ".apk");
		} catch (Exception e) {
			e.printStackTrace();
			SendMessage(FAIL, STOP_MAKEERROR);
		}
	}

	/**
	 * Runs on the caller's thread and prepares everything that run() reads, then starts this
	 * thread. If a step throws, FAIL is sent and the thread never starts.
	 */
	public void startApkS(String makePkg) {
		try{
			this.makePkg= makePkg;
			file = new File(Environment.getExternalStorageDirectory()
					+ "/"
					+ _context.getPackageName() + "/cache/apptemp"
					+ System.currentTimeMillis()
					+ "/");

			// mkdir fails when parent folders are missing, so mkdirs is the retry. If both fail,
			// the code only logs and continues.
			if (!file.exists()) file.mkdir();

			if (!file.exists()) file.mkdirs();

			if (!file.exists()) LogUtils.d(TAG, "file is not exists!");

			tempPath = file.getAbsolutePath();
			// 释放jks到缓存目录
			String keystoreName="xyfs.jks";
			CopyFileFromAssets.copyDownLoadFile(_context, ASSETS_JKS_NAME, tempPath, keystoreName);
			// Transforms the freshly copied keystore in place before signing reads it. Running the
			// transform a second time on the same file would undo it.
			FileEnDecryptManager.getInstance().Initdecrypt(tempPath+File.separator+keystoreName);
			keystorePath=tempPath+File.separator+keystoreName;
			LogUtils.d(TAG,"keystore path is ===>:"+keystorePath);

			sFile = new File(file.getAbsolutePath() + "/apk.txt");
			sContent = "1 "+_pkgName;

			this.start();
		}
		catch(Exception e1)
		{
			SendMessage(FAIL, STOP_MAKEERROR);
			e1.printStackTrace();
		}
	}
}
