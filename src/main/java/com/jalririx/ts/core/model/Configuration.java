/*
 * Holds one named setting whose value is either a single string or a list entry picked by
 * position, plus two boolean flags and a random id. The title, value, list and position carry
 * @Expose with their JSON names. The id is generated in the constructor and replaced again on
 * clone, so copies can be told apart. Setters return this so calls can be chained.
 */
package com.jalririx.ts.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class Configuration implements Cloneable {
	@Expose
	@SerializedName("name")
	private String title = "";

	@Expose
	@SerializedName("value")
	private String value = null;

	@Expose
	@SerializedName("values")
	private List<String> values = null;

	/**
	 * Minus one means no list entry is chosen, so getValue returns the plain value.
	 */
	@Expose
	@SerializedName("chosen_value_position")
	private int chosenValuePosition = -1;

	private boolean endPoint = true;

	private boolean editable = false;

	private String id;

	public Configuration() {
		// Each instance gets a fresh random UUID; equals and hashCode include it, so two instances
		// with the same settings are unequal unless setId makes their ids match.
		id = setupId();
	}

	public Configuration(ConfigurationKey key, String value) {
		this();
		title = key.getKey();
		this.value = value;
	}

	private String setupId() {
		return UUID.randomUUID().toString();
	}

	public Configuration setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public Configuration setValues(List<String> values) {
		this.values = values;
		return this;
	}

	public List<String> getValues() {
		return values;
	}

	public Configuration setValue(String value) {
		this.value = value;
		return this;
	}

	public String getValue() {
		// The list entry wins only when the position is inside the list; for values [a, b],
		// position 1 gives b, while position 2 or -1 falls back to value.
		if (values	!= null && chosenValuePosition >= 0 &&
					values.size() > chosenValuePosition) {
			return values.get(chosenValuePosition);
		}

		return value;
	}

	public int getChosenValuePosition() {
		return chosenValuePosition;
	}

	public boolean isValueSet() {
		// True as soon as a list is present, even an empty one with no position chosen, in which
		// case getValue may still return null.
		return value != null || values != null;
	}

	public Configuration setChosenValuePosition(int chosenValuePosition) {
		this.chosenValuePosition = chosenValuePosition;
		return this;
	}

	public Configuration setEndPoint(boolean endPoint) {
		this.endPoint = endPoint;
		return this;
	}

	public boolean isEndPoint() {
		return endPoint;
	}

	public String getId() {
		return id;
	}

	public Configuration setId(String id) {
		this.id = id;
		return this;
	}

	public boolean isEditable() {
		return editable;
	}

	public Configuration setEditable(boolean editable) {
		this.editable = editable;
		return this;
	}

	@Override
	public Configuration clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so the clone shares the same values list; only the
		// id is renewed, which makes the clone unequal to the original.
		Configuration c = (Configuration) super.clone();
		c.id = setupId();
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Configuration that = (Configuration) o;
		return chosenValuePosition == that.chosenValuePosition &&
				endPoint == that.endPoint &&
				editable == that.editable &&
				Objects.equals(title, that.title) &&
				Objects.equals(value, that.value) &&
				Objects.equals(values, that.values) &&
				Objects.equals(id, that.id);
	}

	@Override
	public int hashCode() {
		return Objects.hash(title, value, values, chosenValuePosition, endPoint, editable, id);
	}
}
