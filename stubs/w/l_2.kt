// Stand-in for Compose foundation interactions (minified w): MutableInteractionSource and its factory.
package w

class m_2

object l_2 {
    fun a() = m_2()
}
