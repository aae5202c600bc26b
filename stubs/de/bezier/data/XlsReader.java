// Stand-in for the Processing XlsReader library (de.bezier.data), which no registry serves.
// Written from imageTest's calls only: it reads the first sheet of an .xls with Apache POI (HSSF);
// rows and columns are 0-based.
package de.bezier.data;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;

import processing.core.PApplet;

public class XlsReader {

	private final Sheet sheet;

	public XlsReader(PApplet parent, String file) {
		try (InputStream in = parent.createInput(file)) {
			if (in == null) throw new IOException("cannot open " + file);
			sheet = new HSSFWorkbook(in).getSheetAt(0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String getString(int row, int col) {
		return new DataFormatter().formatCellValue(sheet.getRow(row).getCell(col));
	}

	public float getFloat(int row, int col) {
		return (float) sheet.getRow(row).getCell(col).getNumericCellValue();
	}
}
