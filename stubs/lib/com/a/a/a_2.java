// Stand-in for the shrunk JSON facade (a_2) of the fastjson library; hands on to com.alibaba:fastjson.
package com.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Field;
import java.util.List;

public class a_2 {

	/** Writes the object as JSON. */
	public static String a(Object value) {
		return JSON.toJSONString(value);
	}

	/**
	 * Reads a JSON array as a list of this class, fields filled by name (non-public ones too).
	 * Numbers inside list fields come back as Short.
	 */
	public static List a(String json, Class type) {
		List list = JSON.parseArray(json, type, Feature.SupportNonPublicField);
		try {
			for (Object item : list) {
				if (item == null) {
					continue;
				}
				for (Field field : type.getDeclaredFields()) {
					if (List.class.isAssignableFrom(field.getType())) {
						field.setAccessible(true);
						toShorts((List) field.get(item));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	static void toShorts(List values) {
		if (values == null) {
			return;
		}
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i) instanceof Number) {
				values.set(i, Short.valueOf(((Number) values.get(i)).shortValue()));
			}
		}
	}
}
