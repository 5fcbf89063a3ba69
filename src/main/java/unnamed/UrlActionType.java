/*
 * A plain two-value kind with no fields or methods of its own.
 */
package unnamed;

/**
 * What an app link stands for: an action of the page by index, or a group of actions by id.
 */
public enum UrlActionType
{
	ACTION, ACTIONGROUP
}
