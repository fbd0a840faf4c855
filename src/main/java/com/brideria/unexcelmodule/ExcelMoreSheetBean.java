/*
 * Holds several groups of spreadsheet entries as nested plain objects. The data field is a list of
 * DataBean, each DataBean holds its own list of ExcelDataBean, and each ExcelDataBean holds a
 * sheet name, a title, styling and size strings, picture fields and a list of value strings.
 * Nothing is computed: getters return the stored references and setters replace them, so lists
 * stay shared with whoever passed or read them. Every field is null until set.
 */
package com.brideria.unexcelmodule;

import java.util.List;

public class ExcelMoreSheetBean {
    /**
     * The outer list. Each element is a separate DataBean with its own entry list, so two groups
     * share an ExcelDataBean only if the same object is added to both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is, null included. Later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Wraps one list of entries. It has no sheet name of its own, so any name comes from the
     * sheetName of its ExcelDataBean entries.
     */
    public static class DataBean{
        private List<ExcelDataBean> excelData;

        public List<ExcelDataBean> getExcelData() {
            return excelData;
        }

        public void setExcelData(List<ExcelDataBean> excelData) {
            this.excelData = excelData;
        }

        /**
         * Has the same fields as ExcelBean.ExcelDataBean except the two border_style fields, and
         * has no merge list beside it. Converting between the two types cannot carry those values
         * across.
         */
        public static class ExcelDataBean{

            /**
             * Each entry has its own sheetName. Entries in one DataBean may repeat or differ, and
             * nothing here checks either case.
             */
            private String sheetName;
            private String cell_title;
            /**
             * Size, colour, alignment, height and width values are kept as raw strings with no
             * parsing or range check, so a malformed value stays as given.
             */
            private String cell_title_font_size;
            private String cell_title_color;
            private String cell_title_bg_color;
            private String cell_title_align;
            private String cell_title_border_color;
            private String cell_value_font_size;
            private String cell_value_color;
            private String cell_value_bg_color;
            private String cell_value_align;
            private String cell_value_border_color;
            private String cell_title_rowHight;
            private String cell_value_rowHight;
            private String cell_columWidth;
            /**
             * picture_path, picture_cellRow and picture_cellCol are three independent strings. Any
             * of them can be null while the others are set.
             */
            private String picture_path;
            private String picture_cellRow;
            private String picture_cellCol;
            /**
             * This is the only list field of the entry. The title is a single string while values
             * form a list, which may be null or empty.
             */
            private List<String> cell_value;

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

            public String getCell_columWidth() {
                return cell_columWidth;
            }

            public void setCell_columWidth(String cell_columWidth) {
                this.cell_columWidth = cell_columWidth;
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

            /**
             * Returns the stored list itself, so a caller that adds to it changes this entry.
             */
            public List<String> getCell_value() {
                return cell_value;
            }

            /**
             * Replaces the list reference; the previous list is left untouched.
             */
            public void setCell_value(List<String> cell_value) {
                this.cell_value = cell_value;
            }
        }
    }

}
