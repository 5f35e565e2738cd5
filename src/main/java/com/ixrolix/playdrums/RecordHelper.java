/*
 * Saves, lists, renames and deletes recordings, each stored as an XML file in the external folder
 * fileRoot. writeToFile writes a root element with name and time attributes and one play child per
 * hit, and parseRecordXml reads that same layout back, so the two must change together.
 * getRecordings parses every file in the folder, leaves out those that fail, and also stores the
 * list in the static records field.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;

import java.util.ArrayList;
import java.util.List;

public class RecordHelper {

	public static List<Record> getRecordings() {
		FileHandle file = Gdx.files.external(fileRoot);
		FileHandle[] files = file.list();
		records = new ArrayList<Record>(files.length);
		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].name();
			Record record = null;
			try {
				record = parseRecordXml(fileName);
			} catch (Exception e) {
				Gdx.app.log("PocketDrums ", fileName + " failed to parse");
			}
			if (record != null) {
				records.add(record);
			}
		}
		return records;
	}

	/**
	 * Renaming rewrites the whole file under the same fileName with whatever record.name the
	 * caller has set.
	 */
	public static void editName(Record record) {
		writeToFile(record);
	}

	public static void delete(Record record) {
		FileHandle file = Gdx.files.external(fileRoot + "/" + record.fileName);
		file.delete();
	}

	public static void writeToFile(Record record) {
		FileHandle file = Gdx.files.external(fileRoot + "/" + record.fileName);
		StringBuilder xml = new StringBuilder();
		// The name is escaped for use in a quoted attribute, so a"b is written as a&quot;b. time
		// is the record's length in milliseconds.
		xml.append("<root ").append("name=\"").append(escapeXml(record.name)).append("\" ")
				.append("time=\"").append(record.time).append("\">");
		for (Recorder.Played played : record.plays) {
			xml.append("<play");
			xml.append(" ");
			xml.append("time=\"" + played.time + "\" ");
			xml.append("x=\"" + played.x + "\" ");
			xml.append("y=\"" + played.y + "\" ");
			xml.append("/>");
		}
		xml.append("</root>");
		file.writeString(xml.toString(), false);
	}

	// Escapes characters that would break the attribute value
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static Record parseRecordXml(String fileName) {
		XmlReader xml = new XmlReader();
		// Each child must carry time, x and y attributes. If one is missing, getAttribute throws,
		// and getRecordings catches that.
		XmlReader.Element root = xml.parse(Gdx.files.external(fileRoot + "/" + fileName));
		List<Recorder.Played> plays = new ArrayList<Recorder.Played>();
		Record record = new Record();
		record.fileName = fileName;
		record.name = root.getAttribute("name");
		record.time = Long.parseLong(root.getAttribute("time"));

		for (int i = 0; i < root.getChildCount(); i++) {
			XmlReader.Element child = root.getChild(i);
			Recorder.Played play = new Recorder.Played(Long.parseLong(child.getAttribute("time")),
					Float.parseFloat(child.getAttribute("x")),
					Float.parseFloat(child.getAttribute("y")));
			plays.add(play);
		}
		record.plays = plays;

		return record;
	}

	public static List<Record> records;
	public static final String fileRoot = "/pocketdrumsrecordings";
}
