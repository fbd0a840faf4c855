/*
 * Exports several sheets in two steps that must run in this order on the same path.
 * handleCellTitle creates the file, with one titled sheet for each DataBean.
 * handleWriteObjectListToExcel then reopens that file and fills each sheet's values. Both steps
 * turn the bean into column lists through toSheets, so group i of the bean always meets sheet i of
 * the file. All the building, styling and saving is done by ExcelUtil.
 */
package com.brideria.unexcelmodule;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.apache.poi.ss.usermodel.Workbook;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * des：多个sheet 导出, one sheet for each DataBean, laid out and styled as ExcelUtil does
 */
public class ExcelMoreSheetUtil {

    /**
     * 先创建excel 和 每个sheet 的标题栏
     *
     * @return false when the file cannot be created
     */
    public static boolean handleCellTitle(String outFilePath, ExcelMoreSheetBean excelBean) {
        return ExcelUtil.createWorkbook(outFilePath, toSheets(excelBean));
    }

    /**
     * 内容数据 of every sheet, written into the file that handleCellTitle created.
     */
    public static void handleWriteObjectListToExcel(ExcelMoreSheetBean excelBean, String outFilePath, Context context)
            throws IOException {
        Workbook workbook = ExcelUtil.openWorkbook(outFilePath);
        List<List<ExcelBean.ExcelDataBean>> sheets = toSheets(excelBean);
        for (int i = 0; i < sheets.size(); i++) {
            // getSheetAt(i) counts on createWorkbook having made one sheet per group in this same
            // order. If the bean holds more groups now than when the file was created, POI throws
            // for the index past the last sheet.
            ExcelUtil.writeValues(workbook, workbook.getSheetAt(i), sheets.get(i));
        }
        // saveWorkbook overwrites outFilePath and closes the workbook, so the workbook can't be
        // used after this line.
        ExcelUtil.saveWorkbook(workbook, outFilePath);
    }

    /**
     * Each group's entries as ExcelBean's ExcelDataBean, copied field by field through their JSON
     * names, so that one writer serves both.
     */
    private static List<List<ExcelBean.ExcelDataBean>> toSheets(ExcelMoreSheetBean excelBean) {
        List<List<ExcelBean.ExcelDataBean>> sheets = new ArrayList<>();
        // A null data list throws NullPointerException here, before anything is written.
        for (ExcelMoreSheetBean.DataBean dataBean : excelBean.getData()) {
            // The round trip through JSON text keeps only the fields whose JSON names match
            // ExcelDataBean. Any other field of the group's entries is dropped.
            sheets.add(JSON.parseArray(JSON.toJSONString(dataBean.getExcelData()), ExcelBean.ExcelDataBean.class));
        }
        return sheets;
    }
}
