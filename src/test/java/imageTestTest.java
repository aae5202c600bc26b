/*
 * Starts the imageTest sketch once for the whole class and checks its state through its public
 * fields. start captures standard output while the sketch launches, and frames waits on frameCount
 * until drawing has happened. The tests compare the loaded images, names and answer percentages
 * with values read straight from the survey spreadsheet, then move the mouse and read back the
 * hover state. All tests share the one running sketch.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

// Starts the sketch once, as a window (the display comes from Xvfb), and checks the jobs of shared/jobs.md.
public class imageTestTest {

	static imageTest sketch = new imageTest();
	static String printed;

	@BeforeClass
	public static void start() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		PApplet.runSketch(new String[] {"imageTest"}, sketch);
		// Output stays captured until two frames are drawn, so text printed during setup ends up
		// in printed.
		frames(2);
		System.setOut(out);
		printed = buf.toString();
	}

	// waits until the sketch has drawn n more frames
	static void frames(int n) throws InterruptedException {
		int end = sketch.frameCount + n;
		// Polls every 10 ms, up to 3000 times (about 30 seconds), before the assert fails.
		for (int i = 0; i < 3000 && sketch.frameCount < end; i++) Thread.sleep(10);
		assertTrue("the sketch draws frames", sketch.frameCount >= end);
	}

	@Test
	public void startsAndLoadsTheSurvey() throws Exception {
		assertEquals(1000, sketch.width);
		assertTrue(sketch.myFont.getName().contains("Bebas"));
		for (int i = 0; i < 11; i++) assertEquals(500, sketch.img[i].width);
		for (int i = 0; i < 10; i++) assertEquals(1000, sketch.bgImg[i].width);

		Sheet sheet = new HSSFWorkbook(getClass().getResourceAsStream("/data/10_Survey.xls")).getSheetAt(0);
		// Rows 38 to 48, column 2 (0-based), hold the eleven names in order.
		for (int i = 0; i < 11; i++) assertEquals(sheet.getRow(38 + i).getCell(2).getStringCellValue(), sketch.Names[i]);
		assertTrue(printed.contains(sketch.Names[10]));

		float[][] answers = {sketch.sAgree, sketch.agree, sketch.neutral, sketch.disagree, sketch.sDisagree};
		float total = (float) sheet.getRow(41).getCell(8).getNumericCellValue();
		for (int k = 0; k < 5; k++) {
			float percent = (float) sheet.getRow(41).getCell(3 + k).getNumericCellValue() / total * 100;
			// Truncates to two decimals, as the sketch should: 7 of 30 gives 23.333, then 2333,
			// then 23.33, compared exactly.
			assertEquals((int) (percent * 100) / 100f, answers[k][3], 0f);
		}
	}

	@Test
	public void hoverPicksTheRegionAndOutsideShowsTheProvince() throws Exception {
		int[][] cases = { // mouseX, mouseY, rollover, NameNo, background
			{400, 330, 1, 3, 1},
			{480, 560, 5, 1, 5},
			{900, 50, 10, 10, 0}};
		for (int[] c : cases) {
			sketch.mouseX = c[0];
			sketch.mouseY = c[1];
			// Three frames let draw run at least once with the new mouse position.
			frames(3);
			assertEquals(c[2], sketch.rollover);
			assertEquals(c[3], sketch.NameNo);
			assertSame(sketch.bgImg[c[4]], sketch.backgroundImage);
		}
	}

	@Test
	public void roundedCutsInsteadOfRounding() {
		// 12.3456 becomes 12.34, not 12.35.
		assertEquals(12.34f, sketch.rounded(12.3456f, 2), 0f);
	}
}
