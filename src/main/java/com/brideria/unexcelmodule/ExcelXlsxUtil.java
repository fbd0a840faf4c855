/*
 * Two parse entry points built on ExcelUtil.openWorkbook and readRows. Both return JSON text, or
 * null after printing the exception when the file can't be opened or read. parseXlsx turns the
 * first sheet's data rows into objects keyed by the caller's titles. parseXlsxSheets keeps the raw
 * rows, grouped by sheet.
 */
package com.brideria.unexcelmodule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.util.ArrayList;
import java.util.List;

/**
 * des：按标题解析 及 多sheet 解析, .xls and .xlsx alike
 */
public class ExcelXlsxUtil {

    /**
     * The first sheet's rows after the title row 0, each an object in which key columTitles[i]
     * holds the text of column i.
     *
     * @return null when the file is not a workbook
     */
    public static String parseXlsx(String inFilePath, String[] columTitles) {
        try (Workbook workbook = ExcelUtil.openWorkbook(inFilePath)) {
            List<List<String>> rows = ExcelUtil.readRows(workbook, workbook.getSheetAt(0));
            List<JSONObject> datas = new ArrayList<>();
            // Math.min keeps an empty sheet from calling subList(1, 0), which would throw. An
            // empty sheet instead gives an empty array.
            for (List<String> cells : rows.subList(Math.min(1, rows.size()), rows.size())) {
                // The ordered JSONObject writes the keys in the same order as columTitles.
                JSONObject data = new JSONObject(true);
                for (int i = 0; i < columTitles.length; i++) {
                    // A short row is padded with "", so ["", "4.5"] with the titles name and score
                    // gives {"name":"","score":"4.5"}. Cells beyond the last title are dropped.
                    // When two titles are the same, the later column's text replaces the earlier
                    // one.
                    data.put(columTitles[i], i < cells.size() ? cells.get(i) : "");
                }
                datas.add(data);
            }
            return JSON.toJSONString(datas);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every sheet as {"sheetName": its name, "data": its rows as ExcelUtil.parseExcelXlsx gives them}.
     *
     * @return null when the file is not a workbook
     */
    public static String parseXlsxSheets(String inFilePath) {
        try (Workbook workbook = ExcelUtil.openWorkbook(inFilePath)) {
            List<JSONObject> sheets = new ArrayList<>();
            // The sheets come out in workbook order. Each object is ordered, so "sheetName" always
            // comes before "data".
            for (Sheet sheet : workbook) {
                JSONObject data = new JSONObject(true);
                data.put("sheetName", sheet.getSheetName());
                data.put("data", ExcelUtil.readRows(workbook, sheet));
                sheets.add(data);
            }
            return JSON.toJSONString(sheets);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
