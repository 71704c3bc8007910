/*
 * Gives the en_JP locale the English texts of Res by inheriting its contents unchanged.
 */
package jp.co.cydelix.common;

public class Res_en_JP extends Res
{
}
