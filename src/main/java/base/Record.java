/*
 * Empty Serializable base class extended by Entity and Value; it declares no members.
 */
package base;

import java.io.Serializable;

public class Record implements Serializable
{
}
