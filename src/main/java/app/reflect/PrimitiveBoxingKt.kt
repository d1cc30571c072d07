/*
 * Turns a KClass into its Java class, replacing a primitive class such as int with its wrapper,
 * java.lang.Integer, so the result is always an object type.
 */
package app.reflect

import kotlin.reflect.KClass

public fun <T : kotlin.Any> KClass<T>.toBoxedClass(): java.lang.Class<T> {
	val javaClass = (this as KClass<kotlin.Any>).java
	// Non-primitive classes, for example String, are returned unchanged.
	if (!javaClass.isPrimitive) {
		return javaClass as java.lang.Class<T>
	}
	// Map primitive classes to their boxed counterparts
	val boxedClass = when (javaClass.name) {
		"boolean" -> Boolean::class.javaObjectType
		"byte" -> Byte::class.javaObjectType
		"char" -> Char::class.javaObjectType
		"short" -> Short::class.javaObjectType
		"int" -> Int::class.javaObjectType
		"float" -> Float::class.javaObjectType
		"long" -> Long::class.javaObjectType
		"double" -> Double::class.javaObjectType
		"void" -> Void::class.java
		else -> javaClass
	}
	// The lookup goes by primitive name: "void" yields java.lang.Void, and any unmatched name
	// keeps the original class.
	return boxedClass as java.lang.Class<T>
}
