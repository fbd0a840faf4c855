/*
 * Exposes Excel export and import to Weex scripts. Each JS method stores its options and callback
 * in fields and checks the path. On Android M and above it then asks for storage permission before
 * running the matching handler. When permission is still pending, the handler runs later from
 * onRequestPermissionsResult, which picks it from the static type codes set just before the
 * request. Handlers parse JSON into beans and write through ExcelUtil or ExcelMoreSheetUtil, or
 * read through ExcelUtil and ExcelXlsxUtil. They answer the stored callback with msg, path, code
 * and, for reads, data: 200 on success, 500 for missing input, file, permission or an empty parse,
 * 501 when the output file cannot be created and -1 when export throws.
 */
package com.brideria.unexcelmodule;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.File;

/**
 * des：excel 读写 weex 封装模块
 */
public class YGExcelModule extends WXModule {

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * resume either an export or a read.
     */
    private static final int REQUEST_EXTERNAL_STORAGE_EXPORT = 1000;
    private static final int REQUEST_EXTERNAL_STORAGE_READ = 1001;
    /**
     * Both permissions are requested together, while each check below tests only one entry of this
     * array.
     */
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //android.Manifest.permission.WRITE_EXTERNAL_STORAGE 和 Manifest.permission.READ_EXTERNAL_STORAGE属于同一个权限组 申请一个 等同于全部申请了
    private static int REQUEST_EXCEL_TYPE = 0;//1 解析excel 2  解析xlsx  3 解析多个sheets
    /**
     * Also static and shared; it is set only on Android M and above, just before the permission
     * check.
     */
    private static int REQUEST_EXCEL_EXPORT_TYPE = 0;//0 导出 单sheet  1 多sheets
    /**
     * These fields hold the latest call's options and are what the handlers read, since handlers
     * take no parameters; a call with null options leaves the earlier call's values in place.
     */
    private String mInFilePath;
    private String mInExcelData;
    private String mOutFilePath;
    private String mInExcelDataMoreSheet;
    /**
     * Replaced by every JS method call, so any reply, including one sent after the permission
     * dialog, goes to the most recent caller.
     */
    private JSCallback mJSCallback;
    /**
     * The split titles of the latest read that had options; a read without columTitles clears
     * them.
     */
    private String[] columTitlesXLS;//excel 表个的标题栏
    /**
     * Same role as columTitlesXLS, but only the xlsx read sets or clears it.
     */
    private String[] columTitlesXLSX = null;//excel 表个的标题栏


    /**
     * 检查权限
     */
    private boolean verifyStoragePermissions(String permissionType, boolean isExport) {
        // Returns true only when the given permission is already granted. Otherwise it starts the
        // system request for the whole PERMISSIONS_STORAGE array and returns false, leaving the
        // work to onRequestPermissionsResult.
        try {
            if (ActivityCompat.checkSelfPermission(
                    mWXSDKInstance.getContext(),
                    permissionType) != PackageManager.PERMISSION_GRANTED) {
                // The context is cast to Activity; the read calls do not check its type first, so
                // a non-Activity context throws here and lands in the catch below.
                ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), PERMISSIONS_STORAGE,
                        isExport ? REQUEST_EXTERNAL_STORAGE_EXPORT : REQUEST_EXTERNAL_STORAGE_READ);
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure counts as not granted, so no handler runs and the callback is not
            // invoked from here.
            return false;
        }
    }


    /**
     * 导出excel 表格
     *
     * @param options         配置
     * @param successCallback 成功回调
     */
    @JSMethod(uiThread = false)
    public void callNativeExportExcel(JSONObject options, JSCallback successCallback) {
        // Stored before validation so that the error reply below also reaches this caller.
        mJSCallback = successCallback;

        //解析jsobject数据
        if (options != null) {
            // A missing key gives null from getString, which the empty check below treats the same
            // as an empty string.
            mOutFilePath = options.getString("outFilePath");
            mInExcelData = options.getString("inExcelData");
        }
        // A null or empty path ends the call with code 500 before any permission work.
        if (TextUtils.isEmpty(mOutFilePath)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:outFilePath不能为空");
            jsonObject.put("path", mOutFilePath);
            jsonObject.put("code", 500);
            if (mJSCallback != null) {
                mJSCallback.invoke(jsonObject);
            }
            return;
        }
        // With no instance, or a context that is not an Activity, the export does nothing and no
        // reply is sent.
        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            //申请权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Set before the check so that, if a dialog appears, the result handler resumes
                // the single-sheet export.
                REQUEST_EXCEL_EXPORT_TYPE = 0;
                if (verifyStoragePermissions(PERMISSIONS_STORAGE[0], true)) {
                    handleExportExcel();
                }
            } else {
                // Below Android M storage permission is granted at install time, so the export
                // runs at once.
                handleExportExcel();
            }
        }

    }


    /**
     * 多个sheet导出
     *
     * @param options         配置
     * @param successCallback 成功回调
     */
    @JSMethod(uiThread = false)
    public void callNativeExportExcelMoreSheet(JSONObject options, JSCallback successCallback) {
        mJSCallback = successCallback;

        //解析jsobject数据
        if (options != null) {
            mOutFilePath = options.getString("outFilePath");
            // Read from the same inExcelData key as the single-sheet export, but kept in a
            // separate field that only the multi-sheet handler reads.
            mInExcelDataMoreSheet = options.getString("inExcelData");
        }

        if (TextUtils.isEmpty(mOutFilePath)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:outFilePath不能为空");
            jsonObject.put("path", mOutFilePath);
            jsonObject.put("code", 500);
            if (mJSCallback != null) {
                mJSCallback.invoke(jsonObject);
            }
            return;
        }

        if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            //申请权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Code 1 makes the permission result resume handleExportExcelMoreSheet instead of
                // the single-sheet export.
                REQUEST_EXCEL_EXPORT_TYPE = 1;
                if (verifyStoragePermissions(PERMISSIONS_STORAGE[0], true)) {
                    handleExportExcelMoreSheet();
                }
            } else {
                handleExportExcelMoreSheet();
            }
        }

    }


    /**
     * 读取excel
     *
     * @param options         配置
     * @param successCallback 成功回调
     */
    @JSMethod(uiThread = false)
    public void callNativeReadExcel(JSONObject options, JSCallback successCallback) {
        mJSCallback = successCallback;

        //解析jsobject数据
        if (options != null) {
            mInFilePath = options.getString("inFilePath");
            // columTitles is a comma list; for example "name,age" becomes {"name","age"}, and a
            // non-empty array later switches handleReadExcel to the title-based parser.
            if (!TextUtils.isEmpty(options.getString("columTitles"))) {
                columTitlesXLS = options.getString("columTitles").split(",");
            } else {
                columTitlesXLS = null;
            }
        }
        if (TextUtils.isEmpty(mInFilePath)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:inFilePath不能为空");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
            return;
        }
        //申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Type 1 marks the .xls read for onRequestPermissionsResult.
            REQUEST_EXCEL_TYPE = 1;
            if (verifyStoragePermissions(PERMISSIONS_STORAGE[1], false)) {
                handleReadExcel();
            }
        } else {
            handleReadExcel();
        }
    }


    /**
     * 读取xlsx
     *
     * @param options         配置
     * @param successCallback 成功回调
     */
    @JSMethod(uiThread = false)
    public void callNativeReadExcelXlsx(JSONObject options, JSCallback successCallback) {
        mJSCallback = successCallback;

        //解析jsobject数据
        if (options != null) {
            mInFilePath = options.getString("inFilePath");
            if (!TextUtils.isEmpty(options.getString("columTitles"))) {
                // Split the same way as the .xls titles but kept in its own field, so each read
                // type keeps a separate title list.
                columTitlesXLSX = options.getString("columTitles").split(",");
            } else {
                columTitlesXLSX = null;
            }
        }
        if (TextUtils.isEmpty(mInFilePath)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:inFilePath不能为空");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
            return;
        }
        //申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Type 2 resumes handleReadExcelXlsx after the dialog.
            REQUEST_EXCEL_TYPE = 2;
            if (verifyStoragePermissions(PERMISSIONS_STORAGE[1], false)) {
                handleReadExcelXlsx();
            }
        } else {
            handleReadExcelXlsx();
        }
    }


    /**
     * 读取多个sheet
     *
     * @param options         配置
     * @param successCallback 成功回调
     */
    @JSMethod(uiThread = false)
    public void callNativeReadExcelMoreSheets(JSONObject options, JSCallback successCallback) {
        mJSCallback = successCallback;

        //解析jsobject数据
        if (options != null) {
            // This call takes no columTitles option, because the multi-sheet parser is given only
            // the path.
            mInFilePath = options.getString("inFilePath");
        }
        if (TextUtils.isEmpty(mInFilePath)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:inFilePath不能为空");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
            return;
        }

        //申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Type 3 resumes handleReadExcelMoreSheets after the dialog.
            REQUEST_EXCEL_TYPE = 3;
            if (verifyStoragePermissions(PERMISSIONS_STORAGE[1], false)) {
                handleReadExcelMoreSheets();
            }
        } else {
            handleReadExcelMoreSheets();
        }
    }


    /**
     * 导出多个sheet
     */
    private void handleExportExcelMoreSheet() {
        try {
            // A JSON parse failure, or any exception while creating or writing the file, goes to
            // the catch below and is reported as code -1.
            ExcelMoreSheetBean excelBean = JSON.parseObject(mInExcelDataMoreSheet, ExcelMoreSheetBean.class);
            // Creates the file and its header row first; false means the file could not be made,
            // which is reported as 501, and no rows are written.
            boolean success = ExcelMoreSheetUtil.handleCellTitle(mOutFilePath, excelBean);//先创建excel 和 标题栏
            if (success) {
                //内容数据
                ExcelMoreSheetUtil.handleWriteObjectListToExcel(excelBean, mOutFilePath, mWXSDKInstance.getContext());
                //回调结果
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作成功");
                jsonObject.put("path", mOutFilePath);
                jsonObject.put("code", 200);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
            } else {
                //文件创建失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作失败:文件创建异常,请检查输出文件地址格式问题");
                jsonObject.put("path", mOutFilePath);
                jsonObject.put("code", 501);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
            }
        } catch (Exception e) {
            //解析异常
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:inExcelData数据格式不正确");
            jsonObject.put("path", mOutFilePath);
            jsonObject.put("code", -1);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        }
    }


    /**
     * 导出excel表
     */
    private void handleExportExcel() {
        try {
            // Same sequence as the multi-sheet export, using ExcelBean and ExcelUtil with the
            // single-sheet data field.
            ExcelBean excelBean = JSON.parseObject(mInExcelData, ExcelBean.class);
            boolean success = ExcelUtil.handleCellTitle(mOutFilePath, excelBean);//先创建excel 和 标题栏
            if (success) {
                //内容数据
                ExcelUtil.handleWriteObjectListToExcel(excelBean, mOutFilePath, mWXSDKInstance.getContext());
                //回调结果
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作成功");
                jsonObject.put("path", mOutFilePath);
                jsonObject.put("code", 200);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
            } else {
                //文件创建失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作失败:文件创建异常,请检查输出文件地址格式问题");
                jsonObject.put("path", mOutFilePath);
                jsonObject.put("code", 501);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
            }
        } catch (Exception e) {
            //解析异常
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:inExcelData数据格式不正确");
            jsonObject.put("path", mOutFilePath);
            jsonObject.put("code", -1);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        }
    }


    /**
     * 解析excel表
     */
    private void handleReadExcel() {
        File file = new File(this.mInFilePath);
        // A zero-length file is handled like a missing one: both reply 500 without parsing.
        if (file.exists() && file.length() > 0) {
            // The plain parse always runs first; when titles were given, its result is replaced by
            // ExcelXlsxUtil's title-based parse.
            String lastDatas = ExcelUtil.parseExcelXlsx(mInFilePath);
            if (columTitlesXLS != null && columTitlesXLS.length > 0) {
                lastDatas = ExcelXlsxUtil.parseXlsx(mInFilePath, columTitlesXLS);
            }
            // An empty or null string from either parser counts as a parse failure: code 500, then
            // return before the success reply.
            if (TextUtils.isEmpty(lastDatas)) {
                //解析失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作失败:文件解析异常，请检查文件是否有异常");
                jsonObject.put("path", mInFilePath);
                jsonObject.put("code", 500);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
                return;
            }
            //解析成功回调
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作成功");
            jsonObject.put("path", mInFilePath);
            // data carries the parser's result string as returned, not as a JSON object.
            jsonObject.put("data", lastDatas);
            jsonObject.put("code", 200);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        } else {
            //文件不存在
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:文件不存在或文件异常");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        }
    }


    /**
     * 解析xlsx文件
     */
    private void handleReadExcelXlsx() {
        File file = new File(this.mInFilePath);
        if (file.exists() && file.length() > 0) {
            // Same two-step choice as handleReadExcel, but driven by columTitlesXLSX.
            String lastDatas = ExcelUtil.parseExcelXlsx(mInFilePath);
            if (columTitlesXLSX != null && columTitlesXLSX.length > 0) {
                lastDatas = ExcelXlsxUtil.parseXlsx(mInFilePath, columTitlesXLSX);
            }
            if (TextUtils.isEmpty(lastDatas)) {
                //解析失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作失败:文件解析异常，请检查文件是否有异常");
                jsonObject.put("path", mInFilePath);
                jsonObject.put("code", 500);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
                return;
            }
            //解析成功回调
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作成功");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("data", lastDatas);
            jsonObject.put("code", 200);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }

        } else {
            //文件不存在
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:文件不存在或文件异常");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        }
    }


    /**
     * 解析多个sheet 不指定具体的标题
     */
    private void handleReadExcelMoreSheets() {
        File file = new File(this.mInFilePath);
        if (file.exists() && file.length() > 0) {
            // Only this parser is used here, and no title list applies.
            String lastDatas = ExcelXlsxUtil.parseXlsxSheets(mInFilePath);
            if (TextUtils.isEmpty(lastDatas)) {
                //解析失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg", "操作失败:文件解析异常，请检查文件是否有异常");
                jsonObject.put("path", mInFilePath);
                jsonObject.put("code", 500);
                if (null != mJSCallback) {
                    mJSCallback.invoke(jsonObject);
                }
                return;
            }
            //解析成功回调
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作成功");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("data", lastDatas);
            jsonObject.put("code", 200);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }

        } else {
            //文件不存在
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg", "操作失败:文件不存在或文件异常");
            jsonObject.put("path", mInFilePath);
            jsonObject.put("code", 500);
            if (null != mJSCallback) {
                mJSCallback.invoke(jsonObject);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to the base module before resuming any work.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_EXPORT://导出写权限校验
                // Only the first grant result is checked; it belongs to READ_EXTERNAL_STORAGE, the
                // first entry of PERMISSIONS_STORAGE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The static export type saved before the request picks the handler; it holds
                    // a single value, so at most one of these two runs.
                    if (REQUEST_EXCEL_EXPORT_TYPE == 0) {
                        handleExportExcel();
                    }
                    if (REQUEST_EXCEL_EXPORT_TYPE == 1) {
                        handleExportExcelMoreSheet();
                    }
                } else {
                    //权限申请失败
                    JSONObject jsonObject = new JSONObject();
                    // A denial replies 500 with the output path.
                    jsonObject.put("msg", "操作失败:权限申请失败");
                    jsonObject.put("path", mOutFilePath);
                    jsonObject.put("code", 500);
                    if (null != mJSCallback) {
                        mJSCallback.invoke(jsonObject);
                    }
                }
                break;

            case REQUEST_EXTERNAL_STORAGE_READ://导入读权限校验
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reads resume by the static REQUEST_EXCEL_TYPE; a value of 0 matches none of
                    // these checks, so nothing runs and no reply is sent.
                    if (REQUEST_EXCEL_TYPE == 1) {
                        handleReadExcel();
                    }
                    if (REQUEST_EXCEL_TYPE == 2) {
                        handleReadExcelXlsx();
                    }

                    if (REQUEST_EXCEL_TYPE == 3) {
                        handleReadExcelMoreSheets();
                    }

                } else {
                    //权限申请失败
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("msg", "操作失败:权限申请失败");
                    // A read denial reports the input path instead of the output path.
                    jsonObject.put("path", mInFilePath);
                    jsonObject.put("code", 500);
                    if (null != mJSCallback) {
                        mJSCallback.invoke(jsonObject);
                    }
                }
                break;
            // Any other request code is ignored.
            default:
                break;
        }
    }
}
