/*
 * Maps block type keys to enum constants, each key equal to its constant's name.
 */
package nl.elletec.rtnl.core.model

enum class Block(val key: String) {
    Autoscalable("Autoscalable"),
    MenuBlock("MenuBlock"),
    ProgramList("ProgramList"),
    PromoBlock("PromoBlock"),
    Template("Template"),
    Opening("Opening"),
    BestOfTheDay("BestOfTheDay"),
    VideolandBlock("VideolandBlock");

    companion object {
        fun getBlockTypeFromKey(key: String): Block? {
            val blocks = Block.values()
            // The scan is exact and case-sensitive, so "MenuBlock" gives MenuBlock, while
            // "menuBlock" or an unknown key gives null.
            for (block in blocks) {
                if (block.key == key) {
                    return block
                }
            }
            return null
        }
    }
}
