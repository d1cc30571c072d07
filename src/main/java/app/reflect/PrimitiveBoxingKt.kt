package app.reflect

import kotlin.reflect.KClass

/**
 * For a primitive KClass such as Int::class, this returns the wrapper, java.lang.Integer. Any
 * other class comes back unchanged.
 */
public fun <T : kotlin.Any> KClass<T>.toBoxedClass(): java.lang.Class<T> {
	val javaClass = (this as KClass<kotlin.Any>).java
	if (!javaClass.isPrimitive) {
		return javaClass as java.lang.Class<T>
	}
	// Map primitive classes to their boxed counterparts
	val boxedClass = when (javaClass.name) {
		"boolean" -> java.lang.Boolean::class.java
		"byte" -> java.lang.Byte::class.java
		"char" -> java.lang.Character::class.java
		"short" -> java.lang.Short::class.java
		"int" -> java.lang.Integer::class.java
		"float" -> java.lang.Float::class.java
		"long" -> java.lang.Long::class.java
		"double" -> java.lang.Double::class.java
		"void" -> java.lang.Void::class.java
		else -> javaClass
	}
	return boxedClass as java.lang.Class<T>
}
