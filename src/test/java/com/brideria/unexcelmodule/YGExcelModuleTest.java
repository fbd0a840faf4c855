/*
 * End-to-end tests of the plugin module, run through ExcelModuleExample's helpers. Each test gets
 * a fresh Activity and module, and every file is kept in a per-test temporary folder. Each call is
 * judged by the first JSON object that its callback receives. In the cases shown, code 200 means
 * success, 500 marks a refused permission, an empty path or a read failure, and -1 and 501 mark
 * export failures. The example option files under examples/ have their output path rewritten so
 * that they point into the temporary folder.
 */
package com.brideria.unexcelmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.common.WXModule;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class YGExcelModuleTest {

    /**
     * The folder is new for each test and is deleted after it, so the tests share no files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private WXModule module;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = ExcelModuleExample.createModule(activity);
    }

    private JSONObject call(String method, String options, boolean grant) throws Exception {
        // Only the first callback value is checked. If the module never calls back, get(0) throws
        // and the test fails.
        return (JSONObject) ExcelModuleExample.call(module, method, JSON.parseObject(options), grant).get(0);
    }

    private JSONObject call(String method, String options) throws Exception {
        return call(method, options, true);
    }

    /**
     * This only builds a path inside the temporary folder; it creates no file.
     */
    private String path(String name) {
        return new File(folder.getRoot(), name).getPath();
    }

    /**
     * Each sheet holds the rows title, score / Ann, 3 / (empty), 4.5.
     */
    private String writeWorkbook(Workbook workbook, String name, String... sheetNames) throws Exception {
        // Row 2 has no cell in column 0, so the parsers must return "" for it. 3 and 4.5 are
        // stored as numbers, so the expected texts are "3" and "4.5".
        for (String sheetName : sheetNames) {
            Sheet sheet = workbook.createSheet(sheetName);
            Row titles = sheet.createRow(0);
            titles.createCell(0).setCellValue("title");
            titles.createCell(1).setCellValue("score");
            sheet.createRow(1).createCell(0).setCellValue("Ann");
            sheet.getRow(1).createCell(1).setCellValue(3);
            sheet.createRow(2).createCell(1).setCellValue(4.5);
        }
        // The caller's workbook is written out but not closed here.
        try (FileOutputStream out = new FileOutputStream(path(name))) {
            workbook.write(out);
        }
        return path(name);
    }

    @Test
    public void weChatActivitiesResolveByTheirExactNamesAndAreExported() throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        // Both the lookup by exact class name and the class loading must succeed. The assertions
        // check that each activity is exported and can be started.
        for (String name : new String[]{"uni.UNI162037A.wxapi.WXEntryActivity", "uni.UNI162037A.wxapi.WXPayEntryActivity"}) {
            ActivityInfo info = packageManager.getActivityInfo(new ComponentName("uni.UNI162037A", name), 0);
            assertTrue(name, info.exported);
            assertNotNull(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get());
        }
    }

    @Test
    public void refusedPermissionReports500() throws Exception {
        // Denying the prompt must give 500 and the permission message for both an export and a
        // read.
        JSONObject export = call("callNativeExportExcel", "{outFilePath:'" + path("a.xlsx") + "',inExcelData:'{}'}", false);
        assertEquals(500, export.getIntValue("code"));
        assertEquals("操作失败:权限申请失败", export.getString("msg"));
        JSONObject read = call("callNativeReadExcelMoreSheets", "{inFilePath:'" + path("a.xlsx") + "'}", false);
        assertEquals(500, read.getIntValue("code"));
        assertEquals("操作失败:权限申请失败", read.getString("msg"));
        // No file was created, so the denied export never wrote anything.
        assertTrue(!new File(path("a.xlsx")).exists());
    }

    @Test
    public void emptyPathsReport500() throws Exception {
        // An empty string and a missing key both count as an empty path.
        assertEquals("操作失败:outFilePath不能为空", call("callNativeExportExcel", "{outFilePath:''}").getString("msg"));
        assertEquals(500, call("callNativeExportExcelMoreSheet", "{}").getIntValue("code"));
        assertEquals("操作失败:inFilePath不能为空", call("callNativeReadExcel", "{inFilePath:''}").getString("msg"));
        assertEquals(500, call("callNativeReadExcelXlsx", "{}").getIntValue("code"));
    }

    /**
     * The first call raises the permission prompt; granting it runs the waiting export.
     */
    @Test
    public void exportWritesTitlesValuesStylingMergeAndPicture() throws Exception {
        // The examples file is found relative to the working directory. Its output path is
        // redirected to "out/" inside the temporary folder, a folder that doesn't exist yet, so
        // the folder creation in createWorkbook is exercised too.
        String options = new String(Files.readAllBytes(new File("examples/export.json").toPath()), "UTF-8")
                .replace("target/example/export.xlsx", path("out/export.xlsx"));
        JSONObject result = call("callNativeExportExcel", options);
        // The first call raised the prompt, and the 200 result came only after call answered the
        // prompt with a grant.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(200, result.getIntValue("code"));
        try (XSSFWorkbook workbook = (XSSFWorkbook) WorkbookFactory.create(new File(path("out/export.xlsx")))) {
            Sheet sheet = workbook.getSheet("成绩");
            assertEquals("姓名", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("分数", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("李四", sheet.getRow(2).getCell(0).getStringCellValue());
            // Values are written as text, so "85" is read back with getStringCellValue.
            assertEquals("85", sheet.getRow(2).getCell(1).getStringCellValue());
            // A merge of row 3, columns 0–1, shows as A4:B4.
            assertEquals("A4:B4", sheet.getMergedRegion(0).formatAsString());
            XSSFCellStyle title = (XSSFCellStyle) sheet.getRow(0).getCell(0).getCellStyle();
            // The ARGB hex adds the alpha FF in front of the six RGB digits taken from the bean.
            assertEquals("FF1E88E5", title.getFillForegroundColorColor().getARGBHex());
            assertEquals("FFFFFFFF", title.getFont().getXSSFColor().getARGBHex());
            // 14 points were stored as 280 twentieths.
            assertEquals(14, title.getFont().getFontHeightInPoints());
            assertEquals("MEDIUM", title.getBorderTop().name());
            assertEquals(24f, sheet.getRow(0).getHeightInPoints(), 0.01);
            assertEquals(20f, sheet.getRow(1).getHeightInPoints(), 0.01);
            // A column width of 16 characters is stored as 16 × 256.
            assertEquals(16 * 256, sheet.getColumnWidth(0));
            assertEquals("THIN", sheet.getRow(1).getCell(0).getCellStyle().getBorderLeft().name());
            assertEquals(1, workbook.getAllPictures().size());
            XSSFClientAnchor anchor = (XSSFClientAnchor) ((XSSFDrawing) sheet.getDrawingPatriarch()).getShapes().get(0).getAnchor();
            // An anchor row1 of 4 is the fifth row, since rows count from 0.
            assertEquals(4, anchor.getRow1());
        }
    }

    @Test
    public void exportMoreSheetsWritesOneNamedSheetForEachGroup() throws Exception {
        String options = new String(Files.readAllBytes(new File("examples/export-sheets.json").toPath()), "UTF-8")
                .replace("target/example/sheets.xls", path("sheets.xls"));
        assertEquals(200, call("callNativeExportExcelMoreSheet", options).getIntValue("code"));
        try (Workbook workbook = WorkbookFactory.create(new File(path("sheets.xls")))) {
            // The ".xls" suffix must give an HSSF workbook.
            assertTrue(workbook instanceof HSSFWorkbook);
            assertEquals(2, workbook.getNumberOfSheets());
            assertEquals("80", workbook.getSheet("一月").getRow(2).getCell(1).getStringCellValue());
            assertEquals("200", workbook.getSheet("二月").getRow(1).getCell(1).getStringCellValue());
            // Colours in an .xls are palette approximations, so this only checks that a fill was
            // applied.
            assertEquals(FillPatternType.SOLID_FOREGROUND,
                    workbook.getSheet("二月").getRow(0).getCell(0).getCellStyle().getFillPattern());
        }
    }

    @Test
    public void exportErrors() throws Exception {
        // inExcelData that isn't JSON must give -1.
        assertEquals(-1, call("callNativeExportExcel",
                "{outFilePath:'" + path("a.xlsx") + "',inExcelData:'not json'}").getIntValue("code"));
        // The font size 'big' makes createStyle throw NumberFormatException, and that must be
        // reported as -1.
        assertEquals(-1, call("callNativeExportExcel", "{outFilePath:'" + path("b.xlsx")
                + "',inExcelData:{excelData:[{cell_title:'a',cell_title_font_size:'big'}]}}").getIntValue("code"));
        // A plain file named "file" can't hold c.xls. mkdirs fails, saving throws, and
        // createWorkbook returns false, which the module must report as 501.
        assertTrue(new File(path("file")).createNewFile());
        assertEquals(501, call("callNativeExportExcelMoreSheet", "{outFilePath:'" + path("file/c.xls")
                + "',inExcelData:{data:[{excelData:[{cell_title:'a'}]}]}}").getIntValue("code"));
    }

    @Test
    public void readExcelWithTitlesGivesObjectsKeyedByThem() throws Exception {
        String file = writeWorkbook(new HSSFWorkbook(), "in.xls", "s");
        // The comma-separated titles become keys in order. Row 0 is skipped, and the missing A3
        // cell gives "".
        JSONObject result = call("callNativeReadExcel", "{inFilePath:'" + file + "',columTitles:'name,score'}");
        assertEquals(200, result.getIntValue("code"));
        assertEquals("[{\"name\":\"Ann\",\"score\":\"3\"},{\"name\":\"\",\"score\":\"4.5\"}]", result.getString("data"));
        // Without titles, every row comes back as an array, including the title row.
        JSONObject untitled = call("callNativeReadExcel", "{inFilePath:'" + file + "'}");
        assertEquals("[[\"title\",\"score\"],[\"Ann\",\"3\"],[\"\",\"4.5\"]]", untitled.getString("data"));
    }

    @Test
    public void readExcelXlsxWithoutTitlesGivesTheRows() throws Exception {
        String file = writeWorkbook(new XSSFWorkbook(), "in.xlsx", "s");
        // The result of the titled call is not checked. It only has to complete before the
        // untitled call.
        call("callNativeReadExcelXlsx", "{inFilePath:'" + file + "',columTitles:'name,score'}");
        JSONObject result = call("callNativeReadExcelXlsx", "{inFilePath:'" + file + "'}");
        assertEquals("[[\"title\",\"score\"],[\"Ann\",\"3\"],[\"\",\"4.5\"]]", result.getString("data"));
    }

    @Test
    public void readMoreSheetsGivesEachSheetWithItsName() throws Exception {
        String file = writeWorkbook(new XSSFWorkbook(), "in.xlsx", "one", "two");
        JSONObject result = call("callNativeReadExcelMoreSheets", "{inFilePath:'" + file + "'}");
        String rows = "[[\"title\",\"score\"],[\"Ann\",\"3\"],[\"\",\"4.5\"]]";
        // Sheet order, sheet names and key order must all match exactly.
        assertEquals("[{\"sheetName\":\"one\",\"data\":" + rows + "},{\"sheetName\":\"two\",\"data\":" + rows + "}]",
                result.getString("data"));
    }

    @Test
    public void readErrors() throws Exception {
        // A missing file has its own message, separate from the message for a file that can't be
        // parsed.
        JSONObject missing = call("callNativeReadExcelXlsx", "{inFilePath:'" + path("missing.xlsx") + "'}");
        assertEquals(500, missing.getIntValue("code"));
        assertEquals("操作失败:文件不存在或文件异常", missing.getString("msg"));
        // These bytes aren't any workbook format, so the file can't be parsed even though it
        // exists.
        Files.write(new File(path("text.xls")).toPath(), "not a workbook".getBytes("UTF-8"));
        for (String method : new String[]{"callNativeReadExcel", "callNativeReadExcelMoreSheets"}) {
            JSONObject result = call(method, "{inFilePath:'" + path("text.xls") + "',columTitles:'a'}");
            assertEquals(500, result.getIntValue("code"));
            assertEquals("操作失败:文件解析异常，请检查文件是否有异常", result.getString("msg"));
        }
    }
}
