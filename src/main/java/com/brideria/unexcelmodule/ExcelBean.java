/*
 * Holds spreadsheet content as plain data objects. An outer ExcelBean carries two lists: one of
 * ExcelDataBean entries, each with a title, its styling strings, a list of value strings and
 * picture fields, and one of MergeExcelDataBean records, each with a merge flag and four integer
 * corner coordinates. No method computes anything. Each getter returns the field reference and
 * each setter replaces it, so a list read through a getter and then changed is changed inside the
 * bean too. Until set, every String and List field is null, the flag is false and the coordinates
 * are 0.
 */
package com.brideria.unexcelmodule;

import java.util.List;

/**
 * Excel表格实体类
 */
public class ExcelBean {

    /**
     * Null until setExcelData is called. The two lists are set separately, and nothing here
     * requires them to have the same length or to refer to each other.
     */
    private List<ExcelDataBean> excelData;

    private List<MergeExcelDataBean> mergeExcelData;

    public List<ExcelDataBean> getExcelData() {
        return excelData;
    }

    /**
     * Keeps the caller's list as it is, including null or an empty list. The reference is assigned
     * directly, so later changes to that list show through getExcelData.
     */
    public void setExcelData(List<ExcelDataBean> excelData) {
        this.excelData = excelData;
    }

    public List<MergeExcelDataBean> getMergeExcelData() {
        return mergeExcelData;
    }

    public void setMergeExcelData(List<MergeExcelDataBean> mergeExcelData) {
        this.mergeExcelData = mergeExcelData;
    }

    /**
     * One title and its list of value strings. The cell_title_* fields go with the title, the
     * cell_value_* fields go with the entries of cell_value, and the picture_* fields hold a path
     * plus a row and column, all as strings.
     */
    public static class ExcelDataBean {

        private String sheetName;

        /**
         * Every styling, size and position field below is a String, even where the name points to
         * a number or a colour. No parsing or range check happens here, so a malformed value is
         * stored unchanged and handed back as is.
         */
        private String cell_title;
        private String cell_title_font_size;
        private String cell_title_color;
        private String cell_title_bg_color;
        private String cell_title_align;
        private String cell_title_border_color;
        private String cell_title_border_style;
        private String cell_value_font_size;
        private String cell_value_color;
        private String cell_value_bg_color;
        private String cell_value_align;
        private String cell_value_border_color;
        private String cell_value_border_style;
        private String cell_title_rowHight;
        private String cell_value_rowHight;
        private String picture_path;
        private String picture_cellRow;
        private String picture_cellCol;
        /**
         * This is the only list field of the entry. The title is one string while values form a
         * list, which may be null or empty; the two cases are not told apart here.
         */
        private List<String> cell_value;
        private String cell_columWidth;

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public String getCell_title() {
            return cell_title;
        }

        public void setCell_title(String cell_title) {
            this.cell_title = cell_title;
        }

        public String getCell_title_font_size() {
            return cell_title_font_size;
        }

        public void setCell_title_font_size(String cell_title_font_size) {
            this.cell_title_font_size = cell_title_font_size;
        }

        public String getCell_title_color() {
            return cell_title_color;
        }

        public void setCell_title_color(String cell_title_color) {
            this.cell_title_color = cell_title_color;
        }

        public String getCell_title_bg_color() {
            return cell_title_bg_color;
        }

        public void setCell_title_bg_color(String cell_title_bg_color) {
            this.cell_title_bg_color = cell_title_bg_color;
        }

        public String getCell_title_align() {
            return cell_title_align;
        }

        public void setCell_title_align(String cell_title_align) {
            this.cell_title_align = cell_title_align;
        }

        public String getCell_title_border_color() {
            return cell_title_border_color;
        }

        public void setCell_title_border_color(String cell_title_border_color) {
            this.cell_title_border_color = cell_title_border_color;
        }

        public String getCell_title_border_style() {
            return cell_title_border_style;
        }

        public void setCell_title_border_style(String cell_title_border_style) {
            this.cell_title_border_style = cell_title_border_style;
        }

        public String getCell_value_font_size() {
            return cell_value_font_size;
        }

        public void setCell_value_font_size(String cell_value_font_size) {
            this.cell_value_font_size = cell_value_font_size;
        }

        public String getCell_value_color() {
            return cell_value_color;
        }

        public void setCell_value_color(String cell_value_color) {
            this.cell_value_color = cell_value_color;
        }

        public String getCell_value_bg_color() {
            return cell_value_bg_color;
        }

        public void setCell_value_bg_color(String cell_value_bg_color) {
            this.cell_value_bg_color = cell_value_bg_color;
        }

        public String getCell_value_align() {
            return cell_value_align;
        }

        public void setCell_value_align(String cell_value_align) {
            this.cell_value_align = cell_value_align;
        }

        public String getCell_value_border_color() {
            return cell_value_border_color;
        }

        public void setCell_value_border_color(String cell_value_border_color) {
            this.cell_value_border_color = cell_value_border_color;
        }

        public String getCell_value_border_style() {
            return cell_value_border_style;
        }

        public void setCell_value_border_style(String cell_value_border_style) {
            this.cell_value_border_style = cell_value_border_style;
        }

        /**
         * Returns the stored list itself, so adding to it changes this entry.
         */
        public List<String> getCell_value() {
            return cell_value;
        }

        public void setCell_value(List<String> cell_value) {
            this.cell_value = cell_value;
        }

        public String getCell_title_rowHight() {
            return cell_title_rowHight;
        }

        public void setCell_title_rowHight(String cell_title_rowHight) {
            this.cell_title_rowHight = cell_title_rowHight;
        }

        public String getCell_value_rowHight() {
            return cell_value_rowHight;
        }

        public void setCell_value_rowHight(String cell_value_rowHight) {
            this.cell_value_rowHight = cell_value_rowHight;
        }

        public String getPicture_path() {
            return picture_path;
        }

        public void setPicture_path(String picture_path) {
            this.picture_path = picture_path;
        }

        public String getPicture_cellRow() {
            return picture_cellRow;
        }

        public void setPicture_cellRow(String picture_cellRow) {
            this.picture_cellRow = picture_cellRow;
        }

        public String getPicture_cellCol() {
            return picture_cellCol;
        }

        public void setPicture_cellCol(String picture_cellCol) {
            this.picture_cellCol = picture_cellCol;
        }

        public String getCell_columWidth() {
            return cell_columWidth;
        }

        public void setCell_columWidth(String cell_columWidth) {
            this.cell_columWidth = cell_columWidth;
        }

    }

    /**
     * One merge record. The four coordinates are plain ints with no link to each other or to
     * hasMerge. A record can have hasMerge false while its coordinates are set, and the order of
     * the leftTop and rigthBottom corners is not enforced here.
     */
    public static class MergeExcelDataBean {

        /**
         * Defaults to false. isHasMerge below follows the is-prefix form used for boolean bean
         * properties.
         */
        private boolean hasMerge;
        /**
         * All four coordinates default to 0, so a record built without calling the setters names
         * the same point for both corners.
         */
        private int leftTopCol;
        private int leftTopRow;
        private int rigthBottomCol;
        private int rigthBottomRow;

        public boolean isHasMerge() {
            return hasMerge;
        }

        public void setHasMerge(boolean hasMerge) {
            this.hasMerge = hasMerge;
        }

        public int getLeftTopCol() {
            return leftTopCol;
        }

        public void setLeftTopCol(int leftTopCol) {
            this.leftTopCol = leftTopCol;
        }

        public int getLeftTopRow() {
            return leftTopRow;
        }

        public void setLeftTopRow(int leftTopRow) {
            this.leftTopRow = leftTopRow;
        }

        public int getRigthBottomCol() {
            return rigthBottomCol;
        }

        /**
         * The getter and setter names keep the field's spelling, so renaming the field means
         * renaming both accessors with it.
         */
        public void setRigthBottomCol(int rigthBottomCol) {
            this.rigthBottomCol = rigthBottomCol;
        }

        public int getRigthBottomRow() {
            return rigthBottomRow;
        }

        public void setRigthBottomRow(int rigthBottomRow) {
            this.rigthBottomRow = rigthBottomRow;
        }
    }

}
