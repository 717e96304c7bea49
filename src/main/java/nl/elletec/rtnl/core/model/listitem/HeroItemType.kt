/*
 * Lists the four kinds a hero entry's type can take.
 */
package nl.elletec.rtnl.core.model.listitem

enum class HeroItemType {
    ARTICLE, FRAGMENT, VIDEO, PROGRAM
}
