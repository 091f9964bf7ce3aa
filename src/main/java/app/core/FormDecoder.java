/*
 * Fills an object from application/x-www-form-urlencoded text read one character at a time. Each
 * key is looked up among the target's fields through FieldNameIndex. Array fields collect their
 * values in a TaggedHolder and are copied in only at end of input. Collection fields append one
 * element per pair, and other fields are set directly. Keys with no field go into the target as
 * lists of strings when it is a Map. The static block builds the form media type with a UTF-8
 * charset.
 */
package app.core;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;

public abstract class FormDecoder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        HttpMediaType params = new HttpMediaType("application/x-www-form-urlencoded");
        Charset charset = StandardCharsets.UTF_8;
        params.setParameter("charset", charset == null ? null : charset.name());
        params.build();
    }

    /**
     * decode runs UrlDecoder on each key and value; without it raw text is stored. Only the first
     * '=' of a pair splits it, so "a=1&b=2=3" gives b the value "2=3".
     */
    public static void parseForm(StringReader reader, Object target, boolean decode) throws IOException {
        GenericData setter;
        Map map;
        Class typeClass = target.getClass();
        FieldNameIndex index = FieldNameIndex.forClass(typeClass, false);
        List types = Arrays.asList(new Type[]{typeClass});
        if (GenericData.class.isAssignableFrom(typeClass)) {
            setter = (GenericData) target;
        } else {
            setter = null;
        }
        if (Map.class.isAssignableFrom(typeClass)) {
            map = (Map) target;
        } else {
            map = null;
        }
        TaggedHolder holder = new TaggedHolder(target);
        StringWriter key = new StringWriter();
        StringWriter value = new StringWriter();
        boolean parsingKey = true;
        while (true) {
            int ch = reader.read();
            // '&' ends a pair, '=' separates the key from the value
            if (ch == -1 || ch == 38) {
                String keyString;
                if (decode) {
                    keyString = UrlDecoder.decode(key.toString());
                } else {
                    keyString = key.toString();
                }
                // Pairs with an empty key are dropped, as in "&&" or "=v".
                if (keyString.length() != 0) {
                    String valueString;
                    if (decode) {
                        valueString = UrlDecoder.decode(value.toString());
                    } else {
                        valueString = value.toString();
                    }
                    FieldInfo accessor = index.findField(keyString);
                    if (accessor != null) {
                        Field field = accessor.getField();
                        Type fieldType = DataTypes.resolveType(types, field.getGenericType());
                        // Array fields are not set at once: each parsed element is registered with
                        // the holder and written at end of input by copyEntries.
                        if ((fieldType instanceof GenericArrayType) || ((fieldType instanceof Class) && ((Class) fieldType).isArray())) {
                            Class componentType = TypeUtils.rawClass(types, TypeUtils.componentType(fieldType));
                            holder.registerFieldListener(componentType, DataTypes.parseValue(valueString, DataTypes.resolveType(types, componentType)), field);
                        } else {
                            Class rawType = TypeUtils.rawClass(types, fieldType);
                            // An existing collection is reused. A missing one is created with
                            // DataTypes.newCollection and stored in the field before the first
                            // element is added.
                            if (rawType.isAssignableFrom(Iterable.class) || Iterable.class.isAssignableFrom(rawType)) {
                                Collection items = (Collection) FieldInfo.getFieldValue(field, target);
                                if (items == null) {
                                    items = (Collection) DataTypes.newCollection(fieldType);
                                    accessor.setValue(target, items);
                                }
                                // An Object field has no element type, so null is resolved and the
                                // value is parsed without a target type.
                                items.add(DataTypes.parseValue(valueString, DataTypes.resolveType(types, fieldType == Object.class ? null : TypeUtils.iterableParameter(fieldType))));
                            } else {
                                accessor.setValue(target, DataTypes.parseValue(valueString, DataTypes.resolveType(types, fieldType)));
                            }
                        }
                    } else if (map != null) {
                        // Reached only for a key with no matching field when the target is a Map;
                        // otherwise the pair is ignored. Repeated keys append, so "t=1&t=2" yields
                        // ["1", "2"].
                        ArrayList values = (ArrayList) map.get(keyString);
                        if (values == null) {
                            values = new ArrayList();
                            // A GenericData target is written through set; other maps use put.
                            if (setter != null) {
                                setter.set(keyString, values);
                            } else {
                                map.put(keyString, values);
                            }
                        }
                        values.add(valueString);
                    }
                }
                // Fresh writers start the next pair empty even after an empty-key pair was
                // skipped.
                key = new StringWriter();
                value = new StringWriter();
                // Array fields only receive values here, after the whole input has been read.
                if (ch == -1) {
                    holder.copyEntries();
                    return;
                }
                parsingKey = true;
            } else if (ch != 61) {
                if (parsingKey) {
                    key.write(ch);
                } else {
                    value.write(ch);
                }
            } else if (parsingKey) {
                parsingKey = false;
            } else {
                value.write(ch);
            }
        }
    }
}
