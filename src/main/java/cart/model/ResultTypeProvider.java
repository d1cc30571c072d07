/*
 * Lets an object report its ResultKind, ITEM or SUGGESTIONS.
 */
package cart.model;

public interface ResultTypeProvider {
    ResultKind getType();
}
