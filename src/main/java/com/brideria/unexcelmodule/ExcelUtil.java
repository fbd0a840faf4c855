/*
 * Builds, fills and reads workbooks with Apache POI. An export is split into two phases:
 * createWorkbook writes a file that holds only the title rows, and writeValues later fills rows 1
 * and on of that file after it has been reopened. openWorkbook reads a file fully and closes its
 * stream, so saveWorkbook can overwrite the same path; saveWorkbook also closes the workbook it is
 * given. createStyle and createColor turn the beans' text settings into POI styles, with separate
 * branches for .xlsx (XSSF) and .xls (HSSF). readRows is the one reader behind every parse method.
 */
package com.brideria.unexcelmodule;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Color;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * des：excel 单sheet 读写，及单sheet 与多sheet 共用的写入、读取
 */
public class ExcelUtil {

    /**
     * 先创建excel 和 标题栏. A path ending in ".xlsx" gives an .xlsx workbook, any other an .xls.
     *
     * @return false when the file cannot be created
     */
    public static boolean handleCellTitle(String outFilePath, ExcelBean excelBean) {
        // The single column list makes a workbook with exactly one sheet.
        return createWorkbook(outFilePath, Collections.singletonList(excelBean.getExcelData()));
    }

    /**
     * 内容数据: values, pictures and merged regions, written into the file that handleCellTitle
     * created.
     */
    public static void handleWriteObjectListToExcel(ExcelBean excelBean, String outFilePath, Context context)
            throws IOException {
        Workbook workbook = openWorkbook(outFilePath);
        Sheet sheet = workbook.getSheetAt(0);
        writeValues(workbook, sheet, excelBean.getExcelData());
        // A null merge list means no merges are added. An entry whose hasMerge is false is
        // skipped.
        if (excelBean.getMergeExcelData() != null) {
            for (ExcelBean.MergeExcelDataBean merge : excelBean.getMergeExcelData()) {
                if (merge.isHasMerge()) {
                    // CellRangeAddress takes firstRow, lastRow, firstCol, lastCol, all 0-based.
                    // For example, rows 3–3 and columns 0–1 give the range A4:B4.
                    sheet.addMergedRegion(new CellRangeAddress(merge.getLeftTopRow(), merge.getRigthBottomRow(),
                            merge.getLeftTopCol(), merge.getRigthBottomCol()));
                }
            }
        }
        saveWorkbook(workbook, outFilePath);
    }

    /**
     * 解析excel: the first sheet as a JSON array of rows, each an array of its cells' texts.
     *
     * @return null when the file is not a workbook
     */
    public static String parseExcelXlsx(String inFilePath) {
        // Try-with-resources closes the workbook on both the success path and the failure path.
        // Any exception, including a missing file or a workbook with no sheets, is printed and
        // gives null.
        try (Workbook workbook = openWorkbook(inFilePath)) {
            return JSON.toJSONString(readRows(workbook, workbook.getSheetAt(0)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One sheet for each list of columns, each with its title row; the entry at index i is column i.
     */
    static boolean createWorkbook(String outFilePath, List<List<ExcelBean.ExcelDataBean>> sheets) {
        // The format is chosen only from the suffix, and the check is case-sensitive. So "a.xlsx"
        // gives XSSF, while "a.XLSX" or "a.xls" gives HSSF.
        Workbook workbook = outFilePath.endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
        for (List<ExcelBean.ExcelDataBean> columns : sheets) {
            String sheetName = null;
            for (ExcelBean.ExcelDataBean column : columns) {
                // The first column with a non-empty sheet name sets the sheet's name, and the
                // names of later columns are ignored. Two groups with the same name make POI's
                // createSheet throw IllegalArgumentException.
                if (sheetName == null && !TextUtils.isEmpty(column.getSheetName())) {
                    sheetName = column.getSheetName();
                }
            }
            Sheet sheet = sheetName == null ? workbook.createSheet() : workbook.createSheet(sheetName);
            Row row = sheet.createRow(0);
            for (int i = 0; i < columns.size(); i++) {
                ExcelBean.ExcelDataBean column = columns.get(i);
                // Column i always sits in cell i of row 0. Each title cell gets its own new style,
                // built from that column's title settings.
                Cell cell = row.createCell(i);
                cell.setCellValue(column.getCell_title());
                cell.setCellStyle(createStyle(workbook, column.getCell_title_font_size(), column.getCell_title_color(),
                        column.getCell_title_bg_color(), column.getCell_title_align(),
                        column.getCell_title_border_color(), column.getCell_title_border_style()));
                // All columns share row 0, so when several columns give a height, the last
                // non-empty one wins. For example, "20" followed by "30" sets 30 points.
                if (!TextUtils.isEmpty(column.getCell_title_rowHight())) {
                    row.setHeightInPoints(Float.parseFloat(column.getCell_title_rowHight()));
                }
                if (!TextUtils.isEmpty(column.getCell_columWidth())) {
                    // Column width is in 1/256 of a character, so "16" gives 16 × 256 = 4096. A
                    // value that isn't a number throws NumberFormatException, and the catch below
                    // doesn't handle it.
                    sheet.setColumnWidth(i, (int) (Float.parseFloat(column.getCell_columWidth()) * 256));
                }
            }
        }
        // getAbsoluteFile makes sure a bare file name still has a parent folder. The result of
        // mkdirs is ignored. If the parent is an existing file, the FileOutputStream in
        // saveWorkbook fails and the method returns false.
        new File(outFilePath).getAbsoluteFile().getParentFile().mkdirs();
        try {
            saveWorkbook(workbook, outFilePath);
            return true;
        } catch (IOException e) {
            //文件创建失败
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each column's values in rows 1, 2, … below its title, and its picture.
     */
    static void writeValues(Workbook workbook, Sheet sheet, List<ExcelBean.ExcelDataBean> columns) throws IOException {
        for (int i = 0; i < columns.size(); i++) {
            ExcelBean.ExcelDataBean column = columns.get(i);
            // A null value list writes no cells for the column, but its picture is still placed.
            List<String> values = column.getCell_value() == null ? Collections.<String>emptyList() : column.getCell_value();
            // One style is shared by every value cell of the column, whereas each title cell gets
            // its own.
            CellStyle style = createStyle(workbook, column.getCell_value_font_size(), column.getCell_value_color(),
                    column.getCell_value_bg_color(), column.getCell_value_align(),
                    column.getCell_value_border_color(), column.getCell_value_border_style());
            for (int j = 0; j < values.size(); j++) {
                // An earlier column may already have created this row, so it is reused. Reusing it
                // keeps the cells that earlier columns wrote into the row. Value j goes into row j
                // + 1, just below the title row.
                Row row = sheet.getRow(j + 1) == null ? sheet.createRow(j + 1) : sheet.getRow(j + 1);
                Cell cell = row.createCell(i);
                cell.setCellValue(values.get(j));
                cell.setCellStyle(style);
                // The height is set on every row the column fills. On a shared row, the last
                // column with a height and a value there wins.
                if (!TextUtils.isEmpty(column.getCell_value_rowHight())) {
                    row.setHeightInPoints(Float.parseFloat(column.getCell_value_rowHight()));
                }
            }
            if (!TextUtils.isEmpty(column.getPicture_path())) {
                String path = column.getPicture_path();
                // The whole picture file is read into the workbook, and a missing file throws an
                // IOException out of this method. A ".png" suffix, in any case, marks the picture
                // as PNG; every other path is added as JPEG.
                int pictureIndex = workbook.addPicture(Files.readAllBytes(new File(path).toPath()),
                        path.toLowerCase().endsWith(".png") ? Workbook.PICTURE_TYPE_PNG : Workbook.PICTURE_TYPE_JPEG);
                // Only one drawing is used per sheet, so the pictures of every column land on the
                // same drawing.
                Drawing<?> drawing = sheet.getDrawingPatriarch() == null
                        ? sheet.createDrawingPatriarch() : sheet.getDrawingPatriarch();
                ClientAnchor anchor = workbook.getCreationHelper().createClientAnchor();
                // The picture's row and column are 0-based, and an empty value means 0. They must
                // be whole numbers, because parseInt throws on "4.0".
                int pictureRow = TextUtils.isEmpty(column.getPicture_cellRow()) ? 0 : Integer.parseInt(column.getPicture_cellRow());
                int pictureCol = TextUtils.isEmpty(column.getPicture_cellCol()) ? 0 : Integer.parseInt(column.getPicture_cellCol());
                // The anchor covers exactly one cell. For example, row "4" and column "1" give
                // row1 4, row2 5, col1 1 and col2 2, which is cell B5.
                anchor.setRow1(pictureRow);
                anchor.setCol1(pictureCol);
                anchor.setRow2(pictureRow + 1);
                anchor.setCol2(pictureCol + 1);
                drawing.createPicture(anchor, pictureIndex);
            }
        }
    }

    /**
     * A cell style from the bean's texts; an empty one leaves Excel's default.
     */
    private static CellStyle createStyle(Workbook workbook, String fontSize, String fontColor, String bgColor,
                                         String align, String borderColor, String borderStyle) {
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        if (!TextUtils.isEmpty(fontSize)) {
            // Font height is set in twentieths of a point, so "14" gives 280. A value that isn't a
            // number throws NumberFormatException, and no method here catches it.
            font.setFontHeight((short) (Float.parseFloat(fontSize) * 20));
        }
        if (!TextUtils.isEmpty(fontColor)) {
            Color color = createColor(workbook, fontColor);
            // An .xlsx font takes the RGB colour itself. An .xls font takes only the index of the
            // palette colour that createColor picked.
            if (font instanceof XSSFFont) {
                ((XSSFFont) font).setColor((XSSFColor) color);
            } else {
                font.setColor(((HSSFColor) color).getIndex());
            }
        }
        style.setFont(font);
        if (!TextUtils.isEmpty(bgColor)) {
            style.setFillForegroundColor(createColor(workbook, bgColor));
            // Without the solid pattern, the foreground colour would not show as the cell's
            // background.
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        }
        if (!TextUtils.isEmpty(align)) {
            // The text must match a HorizontalAlignment name in any case; for example, "center"
            // gives CENTER. An unknown name throws IllegalArgumentException.
            style.setAlignment(HorizontalAlignment.valueOf(align.toUpperCase()));
        }
        if (!TextUtils.isEmpty(borderStyle) || !TextUtils.isEmpty(borderColor)) {
            //只设置了边框颜色时 用细边框
            BorderStyle border = TextUtils.isEmpty(borderStyle) ? BorderStyle.THIN : BorderStyle.valueOf(borderStyle.toUpperCase());
            style.setBorderTop(border);
            style.setBorderBottom(border);
            style.setBorderLeft(border);
            style.setBorderRight(border);
        }
        if (!TextUtils.isEmpty(borderColor)) {
            Color color = createColor(workbook, borderColor);
            if (style instanceof XSSFCellStyle) {
                XSSFCellStyle xssfStyle = (XSSFCellStyle) style;
                xssfStyle.setTopBorderColor((XSSFColor) color);
                xssfStyle.setBottomBorderColor((XSSFColor) color);
                xssfStyle.setLeftBorderColor((XSSFColor) color);
                xssfStyle.setRightBorderColor((XSSFColor) color);
            } else {
                short index = ((HSSFColor) color).getIndex();
                style.setTopBorderColor(index);
                style.setBottomBorderColor(index);
                style.setLeftBorderColor(index);
                style.setRightBorderColor(index);
            }
        }
        return style;
    }

    /**
     * "#RRGGBB" as a colour of the workbook; an .xls takes the nearest colour of its palette.
     */
    private static Color createColor(Workbook workbook, String hex) {
        // Every "#" is removed and the rest is read as hex. For example, "#1E88E5" gives the bytes
        // 0x1E, 0x88 and 0xE5. The shifts and byte casts keep only the low 24 bits, so "#FFF" is
        // read as 00, 0F, FF.
        int rgb = Integer.parseInt(hex.replace("#", ""), 16);
        byte[] bytes = {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb};
        if (workbook instanceof HSSFWorkbook) {
            // An .xls can only use palette colours, so the exact RGB value is replaced by the
            // nearest palette entry.
            return ((HSSFWorkbook) workbook).getCustomPalette().findSimilarColor(bytes[0], bytes[1], bytes[2]);
        }
        return new XSSFColor(bytes, null);
    }

    /**
     * An .xls or .xlsx read whole into memory, so that the same path can be written again.
     */
    static Workbook openWorkbook(String filePath) throws IOException {
        // WorkbookFactory picks the format from the file's content, not from its name. A missing
        // file throws FileNotFoundException.
        try (InputStream in = new FileInputStream(filePath)) {
            return WorkbookFactory.create(in);
        }
    }

    static void saveWorkbook(Workbook workbook, String outFilePath) throws IOException {
        try (OutputStream out = new FileOutputStream(outFilePath)) {
            workbook.write(out);
        } finally {
            // The workbook is closed even when writing fails, so the caller must not use the
            // workbook after this call.
            workbook.close();
        }
    }

    /**
     * Every row of the sheet from row 0, each cell's text as Excel shows it; an empty cell is "".
     */
    static List<List<String>> readRows(Workbook workbook, Sheet sheet) {
        // DataFormatter returns the text as Excel would show it; for example, the numbers 3 and
        // 4.5 give "3" and "4.5". The evaluator computes formula results instead of returning the
        // formula text.
        DataFormatter formatter = new DataFormatter();
        FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
        List<List<String>> rows = new ArrayList<>();
        // getLastRowNum is inclusive. A row missing in the middle becomes an empty list, so the
        // list indices match the sheet's row numbers.
        for (int i = 0; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            List<String> cells = new ArrayList<>();
            // getLastCellNum is one past the last cell, so rows can come out with different
            // lengths. A gap cell is null, and the formatter turns it into "".
            for (int j = 0; row != null && j < row.getLastCellNum(); j++) {
                cells.add(formatter.formatCellValue(row.getCell(j), evaluator));
            }
            rows.add(cells);
        }
        return rows;
    }
}
