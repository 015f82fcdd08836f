/*
 * Validates received message JSON against the FieldSpec annotations found by reflection on the
 * message class and its superclasses. isFieldValid checks one named element, and validateFields
 * returns every present element that fails. Each value is checked for JSON shape, UUID form where
 * asked, length in characters or UTF-8 bytes, and an optional regex. Separately, checkRequired
 * gathers empty required values into a set kept for the validator's lifetime.
 * findDuplicateElements streams the raw text to catch member names repeated within one object.
 */
package com.privador.android.sdk;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Checks received JSON values against the FieldSpec of the message class fields, superclasses
 * included, and records missing required elements.
 */
final class ExtensionValidator {

	/**
	 * Accepts hex digits in either case, grouped 8-4-4-4-12 with hyphens, as in
	 * 123e4567-e89b-12d3-a456-426614174000.
	 */
	private static final Pattern UUID_PATTERN =
			Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

	/**
	 * Kept across calls to checkRequired, in the order names were first reported.
	 */
	private final Set<String> missingElements = new LinkedHashSet<>();

	/**
	 * Fields of type and its superclasses, the subclass's first.
	 */
	List<Field> getSerializedFields(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		// Walks up from the given class, so a subclass field comes before a same-named superclass
		// field.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				fields.add(f);
			}
		}
		return fields;
	}

	/**
	 * The element named fieldName passes its FieldSpec; an absent element passes.
	 */
	boolean isFieldValid(Class<?> type, String fieldName, JsonObject json) {
		for (Field f : getSerializedFields(type)) {
			SerializedName name = f.getAnnotation(SerializedName.class);
			FieldSpec spec = f.getAnnotation(FieldSpec.class);
			if (name != null && spec != null && name.value().equals(fieldName)) {
				// The first matching field decides, which is the subclass's when both declare the
				// element.
				return isValueValid(spec, json.get(fieldName));
			}
		}
		return true;
	}

	/**
	 * Names of the present elements that fail their FieldSpec.
	 */
	Set<String> validateFields(Class<?> type, JsonObject json) {
		Set<String> invalid = new HashSet<>();
		for (Field f : getSerializedFields(type)) {
			SerializedName name = f.getAnnotation(SerializedName.class);
			FieldSpec spec = f.getAnnotation(FieldSpec.class);
			// An element absent from json yields null, which isValueValid passes, so only present
			// values can be flagged.
			if (name != null && spec != null && !isValueValid(spec, json.get(name.value()))) {
				invalid.add(name.value());
			}
		}
		return invalid;
	}

	private boolean isValueValid(FieldSpec spec, JsonElement value) {
		// Absence is not this method's concern; missing required values are recorded through
		// checkRequired instead.
		if (value == null) {
			return true;
		}
		String text;
		switch (spec.dataType()) {
			case COMPLEX:
				if (!value.isJsonObject()) return false;
				text = value.toString();
				break;
			case ARRAY:
				if (!value.isJsonArray()) return false;
				text = value.toString();
				break;
			default:
				if (!value.isJsonPrimitive()) return false;
				text = value.getAsString();
				// A string without hyphens, or with a non-hex character, fails here before length
				// is checked.
				if (spec.dataType() == DataType.UUID && !UUID_PATTERN.matcher(text).matches()) return false;
		}
		// With bytes encoding, "é" counts as 2 toward the limits; with chars it counts as 1.
		int length = spec.encoding() == FieldSpec.Encoding.bytes
				? text.getBytes(StandardCharsets.UTF_8).length : text.length();
		if (!isLengthInRange(length, spec.minLength(), spec.maxLength())) {
			return false;
		}
		// Pattern.matches needs the whole text to match, not just a part of it.
		return spec.pattern().isEmpty() || Pattern.matches(spec.pattern(), text);
	}

	boolean isLengthInRange(int length, int min, int max) {
		return length >= min && length <= max;
	}

	void checkRequired(String name, String value) {
		// TextUtils.isEmpty treats null and "" alike, so both record the name as missing.
		if (TextUtils.isEmpty(value)) {
			missingElements.add(name);
		}
	}

	Set<String> getMissingElements() {
		return missingElements;
	}

	/**
	 * Member names that occur more than once in one JSON object, at any depth.
	 */
	Set<String> findDuplicateElements(String rawJson) {
		Set<String> duplicates = new LinkedHashSet<>();
		// The streaming reader sees each member name as written and in order, including repeats.
		try (JsonReader reader = new JsonReader(new StringReader(rawJson))) {
			scan(reader, duplicates);
		} catch (IOException | IllegalStateException e) {
			// the message was already parsed; an unreadable tail adds no names
		}
		return duplicates;
	}

	private void scan(JsonReader reader, Set<String> duplicates) throws IOException {
		JsonToken token = reader.peek();
		if (token == JsonToken.BEGIN_OBJECT) {
			// A fresh name set for each object, so the same name in sibling or nested objects is
			// no duplicate; only a repeat within one object counts.
			Set<String> names = new HashSet<>();
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (!names.add(name)) {
					duplicates.add(name);
				}
				// The member's value is scanned as well, which reaches nested objects and arrays.
				scan(reader, duplicates);
			}
			reader.endObject();
		} else if (token == JsonToken.BEGIN_ARRAY) {
			reader.beginArray();
			while (reader.hasNext()) {
				scan(reader, duplicates);
			}
			reader.endArray();
		} else {
			// Primitives and nulls carry no names and are skipped.
			reader.skipValue();
		}
	}
}
