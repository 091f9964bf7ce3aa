/*
 * Joins elements into text and copies, sorts, slices and reads lists in the manner of Kotlin's
 * collection functions. Each public method that checks its arguments rejects a null argument
 * through Intrinsics.throwParameterIsNullNPE with the parameter's name, followed by throw null.
 * joinToString and appendLines build on appendElements, which writes each element through
 * appendElement. toList, toSet, sortedWith and take route their copying through toMutableList and
 * toCollection. Empty results come back as the shared EmptyList or EmptySet, and one-element sets
 * come from Collections.singleton, so those results cannot be modified.
 */
package app.core;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public abstract class CollectionHelpers extends ListUtils {
    /**
     * Writes prefix, then the elements with separator between them, then postfix into sb. i is a
     * limit: a negative value means no limit. Otherwise the loop stops at the first element past
     * the limit and appends the truncated text. Example: [a, b, c] with separator ",", limit 2 and
     * truncated "..." runs i2 = 1 (a), i2 = 2 (",b"), then i2 = 3 appends "," and breaks, giving
     * "a,b,..." before postfix.
     */
    public static final void appendElements(Iterable iterable, StringBuilder sb, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, OneArgFunction oneArgFunction) {
        if (iterable == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (charSequence == null) {
            Intrinsics.throwParameterIsNullNPE("separator");
            throw null;
        } else if (charSequence2 == null) {
            Intrinsics.throwParameterIsNullNPE("prefix");
            throw null;
        } else if (charSequence3 == null) {
            Intrinsics.throwParameterIsNullNPE("postfix");
            throw null;
        } else if (charSequence4 != null) {
            // Nothing is appended until every null check has passed, so a rejected call leaves sb
            // unchanged.
            sb.append(charSequence2);
            int i2 = 0;
            for (Object obj : iterable) {
                i2++;
                if (i2 > 1) {
                    sb.append(charSequence);
                }
                // The limit is tested after the separator is written, which is why truncated
                // output has a separator just before the truncated marker.
                if (i >= 0 && i2 > i) {
                    break;
                }
                appendElement(sb, obj, oneArgFunction);
            }
            // i2 can exceed i only when the loop broke early, because a full pass leaves i2 equal
            // to the element count. So the marker appears only when elements were dropped.
            if (i >= 0 && i2 > i) {
                sb.append(charSequence4);
            }
            sb.append(charSequence3);
        } else {
            Intrinsics.throwParameterIsNullNPE("truncated");
            throw null;
        }
    }

    /**
     * Joins on newlines with no prefix, postfix or limit, so the "..." marker is never written;
     * elements use appendElement's default rendering.
     */
    public static void appendLines(ArrayList arrayList, StringBuilder sb) {
        appendElements(arrayList, sb, "\n", "", "", -1, "...", null);
    }

    /** Appends one element as joinToString does: through transform when given, else as text. */
    private static void appendElement(StringBuilder sb, Object element, OneArgFunction transform) {
        if (transform != null) {
            // The transform's result is cast to CharSequence, so a transform returning anything
            // else throws ClassCastException here.
            sb.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }

    /**
     * Runs the same argument checks as appendElements, then fills a fresh StringBuilder. Example:
     * [1, 2, 3] with ", ", "[", "]", -1, "..." and no transform gives "[1, 2, 3]".
     */
    public static String joinToString(Iterable iterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, OneArgFunction oneArgFunction) {
        if (iterable == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (charSequence == null) {
            Intrinsics.throwParameterIsNullNPE("separator");
            throw null;
        } else if (charSequence2 == null) {
            Intrinsics.throwParameterIsNullNPE("prefix");
            throw null;
        } else if (charSequence3 == null) {
            Intrinsics.throwParameterIsNullNPE("postfix");
            throw null;
        } else if (charSequence4 != null) {
            StringBuilder sb = new StringBuilder();
            appendElements(iterable, sb, charSequence, charSequence2, charSequence3, i, charSequence4, oneArgFunction);
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            return sb2;
        } else {
            Intrinsics.throwParameterIsNullNPE("truncated");
            throw null;
        }
    }

    /**
     * Each set bit in i replaces one argument with a default: 1 separator ", ", 2 prefix "", 4
     * postfix "", 8 limit -1, 16 truncated "...", 32 transform null. Mask 63 calls joinToString(",
     * ", "", "", -1, "...", null), so [1, 2] becomes "1, 2".
     */
    public static String joinToStringWithDefaults(Iterable iterable, String str, String str2, String str3, OneArgFunction oneArgFunction, int i) {
        String str4 = (i & 1) != 0 ? ", " : str;
        return joinToString(iterable, str4, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? -1 : 0, (i & 16) != 0 ? "..." : null, (i & 32) != 0 ? null : oneArgFunction);
    }

    /**
     * For a list that rejects set during an in-place filter: what lies before to stays, [to, from)
     * already matched and goes, from stays, and what follows from is removed where it matches.
     * Works from the end so that each removal moves the fewest elements.
     */
    public static void slowRemoveRemaining(List list, ItemMatcher matcher, int to, int from) {
        // Removals above from run first, so they cannot shift the indices of the [to, from) range
        // handled next. The loop stops above from, so that element is never tested.
        for (int n = list.size() - 1; n > from; n--) {
            if (matcher.apply(list.get(n))) {
                list.remove(n);
            }
        }
        // Removes [to, from) without consulting matcher, from the top down so each lower index
        // stays valid. Example: size 6, to 1, from 3 tests 5 and 4, keeps 3, then removes 2 and 1.
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }

    /**
     * Throws NoSuchElementException on an empty list rather than returning null; the element is
     * read at the index AppHelper2.lastIndexOfList gives.
     */
    public static Object last(List list) {
        if (list == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        } else {
            return list.get(AppHelper2.lastIndexOfList(list));
        }
    }

    /**
     * Sized for the collection plus one. It keeps the collection's iteration order and adds the
     * exception last; the collection is dereferenced without a check.
     */
    public static ArrayList plusException(IOException iOException, Collection collection) {
        ArrayList arrayList = new ArrayList(collection.size() + 1);
        arrayList.addAll(collection);
        arrayList.add(iOException);
        return arrayList;
    }

    /**
     * The receiver is list2 and the appended elements are list, so the result is list2 followed by
     * list. Example: concatLists([3], [1, 2]) gives [1, 2, 3], with capacity preset to 3.
     */
    public static ArrayList concatLists(List list, List list2) {
        if (list2 == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (list != null) {
            int size = list2.size();
            int size2 = list.size() + size;
            ArrayList arrayList = new ArrayList(size2);
            arrayList.addAll(list2);
            arrayList.addAll(list);
            return arrayList;
        } else {
            Intrinsics.throwParameterIsNullNPE("elements");
            throw null;
        }
    }

    /**
     * Every path sorts a copy, so the input is never reordered. A non-Collection is copied and
     * sorted by ListSorter. A collection of 0 or 1 elements skips the comparator entirely. Larger
     * collections are sorted as an array.
     */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        if (iterable == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (!(iterable instanceof Collection)) {
            List mutableList = toMutableList(iterable);
            ListSorter.sort(mutableList, comparator);
            return mutableList;
        } else if (((Collection) iterable).size() <= 1) {
            return toList(iterable);
        } else {
            // Arrays.sort on objects is stable, so equal elements keep their input order.
            // Arrays.asList then wraps that array as a fixed-size list.
            Object[] array = ((Collection) iterable).toArray(new Object[0]);
            java.util.Arrays.sort(array, comparator);
            return java.util.Arrays.asList(array);
        }
    }

    /**
     * A negative count throws IllegalArgumentException, 0 gives EmptyList, and a count at or above
     * the size copies the whole list. A count of 1 gives a singleton of the first element; any
     * other count is copied element by element.
     */
    public static List take(List list, int i) {
        if (list == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (i >= 0) {
            if (i == 0) {
                return EmptyList.INSTANCE;
            }
            if (i >= list.size()) {
                return toList(list);
            }
            if (i != 1) {
                ArrayList arrayList = new ArrayList(i);
                Iterator it = list.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                    i2++;
                    // Stops as soon as i elements are copied. Example: take([a, b, c, d], 2) adds
                    // a (i2 = 1), adds b (i2 = 2), breaks, and gives [a, b].
                    if (i2 == i) {
                        break;
                    }
                }
                return AppHelper2.normalizeList(arrayList);
            }
            return AppHelper2.singletonListOf(first(list));
        } else {
            throw new IllegalArgumentException(StringFormats.concat("Requested element count ", i, " is less than zero.").toString());
        }
    }

    /**
     * Array length is the list size. Each element must be a Boolean and is unboxed, so a null
     * element throws NullPointerException.
     */
    public static boolean[] toBooleanArray(ArrayList arrayList) {
        boolean[] zArr = new boolean[arrayList.size()];
        Iterator<Boolean> it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            zArr[i] = it.next().booleanValue();
            i++;
        }
        return zArr;
    }

    /**
     * Adds each element in iteration order. When the target is a set, duplicates collapse, which
     * toSet relies on.
     */
    public static void toCollection(Iterable iterable, AbstractCollection abstractCollection) {
        if (iterable != null) {
            for (Object obj : iterable) {
                abstractCollection.add(obj);
            }
            return;
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * Each element is read as a Number and narrowed with intValue, so a Double 2.9 becomes 2.
     */
    public static int[] toIntArray(ArrayList arrayList) {
        if (arrayList != null) {
            int[] iArr = new int[arrayList.size()];
            Iterator<Number> it = arrayList.iterator();
            int i = 0;
            while (it.hasNext()) {
                iArr[i] = it.next().intValue();
                i++;
            }
            return iArr;
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * Collections are sized first: 0 gives the shared EmptyList, 1 gives a singleton, and larger
     * sizes a fresh ArrayList copy. Other iterables are copied and then passed through
     * AppHelper2.normalizeList.
     */
    public static List toList(Iterable iterable) {
        if (iterable != null) {
            if (iterable instanceof Collection) {
                Collection collection = (Collection) iterable;
                int size = collection.size();
                if (size == 0) {
                    return EmptyList.INSTANCE;
                }
                if (size != 1) {
                    return toMutableList(collection);
                }
                // A List's single element is read by index, which avoids creating an iterator for
                // that case.
                return AppHelper2.singletonListOf(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
            }
            return AppHelper2.normalizeList(toMutableList(iterable));
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * Always a new ArrayList, so later changes to the copy do not reach the source collection.
     */
    public static ArrayList toMutableList(Collection collection) {
        if (collection != null) {
            return new ArrayList(collection);
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * Collections go to the sized copy above; other iterables grow a new ArrayList one element at
     * a time through toCollection.
     */
    public static final List toMutableList(Iterable iterable) {
        if (iterable == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (iterable instanceof Collection) {
            return toMutableList((Collection) iterable);
        } else {
            ArrayList arrayList = new ArrayList();
            toCollection(iterable, arrayList);
            return arrayList;
        }
    }

    /**
     * Keeps first-seen order and drops duplicates. Example: [b, a, b] gives {b, a}. Size 0 gives
     * EmptySet and size 1 an immutable singleton.
     */
    public static Set toSet(Collection collection) {
        if (collection != null) {
            int size = collection.size();
            if (size == 0) {
                return EmptySet.INSTANCE;
            }
            if (size != 1) {
                // The initial capacity comes from AppUtils3.expandCapacity applied to the element
                // count.
                LinkedHashSet linkedHashSet = new LinkedHashSet(AppUtils3.expandCapacity(collection.size()));
                toCollection(collection, linkedHashSet);
                return linkedHashSet;
            }
            return java.util.Collections.singleton(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * A null obj is passed on to the collection's own contains.
     */
    public static boolean containsItem(Collection collection, Object obj) {
        if (collection != null) {
            return collection.contains(obj);
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }

    /**
     * Keeps the non-null elements in their order, in a new list even when nothing was dropped.
     */
    public static ArrayList filterNotNull(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static Object first(List list) {
        if (list == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (!list.isEmpty()) {
            return list.get(0);
        } else {
            throw new NoSuchElementException("List is empty.");
        }
    }

    /**
     * Returns null both for an empty list and for a list whose first element is null, so callers
     * cannot tell the two apart.
     */
    public static Object firstOrNull(List list) {
        if (list == null) {
            Intrinsics.throwParameterIsNullNPE("<this>");
            throw null;
        } else if (!list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * The index comes first. It returns null for a negative index or one past
     * AppHelper2.lastIndexOfList. Example: for size 3, index 2 gives the element and index 3 gives
     * null.
     */
    public static Object getOrNull(int i, List list) {
        if (list != null) {
            if (i < 0 || i > AppHelper2.lastIndexOfList(list)) {
                return null;
            }
            return list.get(i);
        }
        Intrinsics.throwParameterIsNullNPE("<this>");
        throw null;
    }
}
