package util;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectionUtils {

	static final long[] EMPTY_LONG_ARRAY = new long[0];

	private static final Function IDENTITY_FUNCTION = new Function() {
		@Override
		public Object apply(Object input) {
			return input;
		}
	};

	/**
	 * Concatenates any number of lists into a single list.
	 *
	 * @param lists The lists to concatenate.
	 * @return The concatenated list or an empty list if no list was passed in.
	 */
	@SafeVarargs
	public static <TypeT> List<TypeT> concatLists(List<TypeT>... lists) {
		if ((lists == null) || (lists.length == 0))
			return new ArrayList<>();

		List<TypeT> concat = new ArrayList<>();

		// Loops run over snapshot copies. Null or empty entries among lists are skipped. The
		// result is always a new list, even for a single input.
		CopyOnWriteArrayList<List<TypeT>> onWriteArrayList = new CopyOnWriteArrayList<>(lists);
		for (List<TypeT> list: onWriteArrayList) {
			if (isNotEmpty(list)) {
				CopyOnWriteArrayList<TypeT> onWriteList = new CopyOnWriteArrayList<>(list);
				for (TypeT item: onWriteList)
					concat.add(item);
			}
		}

		return concat;
	}

	/**
	 * Copies a list, return a new list of objects contained in the original.
	 *
	 * @param listToCopy The list to copy.
	 * @return The copied list or an empty list if null passed in.
	 */
	public static <TypeT> List<TypeT> copyList(List<TypeT> listToCopy) {
		// A null input gives a new empty list. Otherwise this is a shallow copy: the elements are
		// shared, not cloned.
		if (listToCopy == null)
			return new ArrayList<>();

		CopyOnWriteArrayList<TypeT> copyList = new CopyOnWriteArrayList<>(listToCopy);

		List<TypeT> newList = new ArrayList<>(copyList.size());

		for (TypeT type: copyList)
			newList.add(type);

		return newList;
	}

	/**
	 * Shallow copy into a new HashMap, with keys and values shared. A null input gives an empty
	 * map.
	 */
	public static <KeyT, ValueT> Map<KeyT, ValueT> copyMap(Map<KeyT, ValueT> mapToCopy) {
		if (mapToCopy == null)
			return new HashMap<>();

		Map<KeyT, ValueT> synchronizedMap = Collections.synchronizedMap(mapToCopy);

		Map<KeyT, ValueT> newMap = new HashMap<>();
		newMap.putAll(synchronizedMap);
		return newMap;
	}

	public static <TypeT> List<TypeT> defaultToEmpty(List<TypeT> inputList) {
		// A non-empty input is returned as the same object, not a copy. Only null or empty input
		// gives a new list.
		return (isNullOrEmpty(inputList) ? new ArrayList<>() : inputList);
	}

	/**
	 * A null collection gives an empty list. The selector must not return null, because its
	 * Boolean is unboxed.
	 */
	public static <TypeT> List<TypeT> filter(Collection<TypeT> fromCollection, Function<TypeT, Boolean> selector) {
		if (fromCollection == null)
			return new ArrayList<>(0);

		List<TypeT> filtered = new ArrayList<>(fromCollection.size());

		for (TypeT type: fromCollection) {
			if (selector.apply(type))
				filtered.add(type);
		}

		return filtered;
	}

	public static <TypeT> boolean isNullOrEmpty(Collection<TypeT> collection) {
		return ((collection == null) || collection.isEmpty());
	}

	public static <TypeT> boolean isArrayNullOrEmpty(TypeT[] array) {
		return ((array == null) || (array.length == 0));
	}

	public static <TypeT> boolean isNotEmpty(Collection<TypeT> collection) {
		return !isNullOrEmpty(collection);
	}

	public static <TypeT> boolean isArrayNotEmpty(TypeT[] array) {
		return !isArrayNullOrEmpty(array);
	}

	/**
	 * Wraps the input list with an unmodifiable wrapper.
	 *
	 * @param inputList Input list
	 * @return Unmodifiable list (safe if {@param inputList} is null)
	 */
	public static <TypeT> List<TypeT> unmodifiable(List<TypeT> inputList) {
		// This is a read-only view, not a copy, so later changes to a non-empty input list still
		// show through.
		return Collections.unmodifiableList(CollectionUtils.defaultToEmpty(inputList));
	}
}
