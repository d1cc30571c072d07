/*
 * Abstract marker subtype of Record with no members, parallel to Entity.
 */
package base;

public abstract class Value extends Record
{
}
