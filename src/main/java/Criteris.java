/**
 * Enum amb els criteris a comprovar
 *
 */
public enum Criteris {
	/**
	 * Declaration order sets the order of result lines built from values().
	 */
	BERGE, ERDOS, FULKERSON, GRUNBAUM, BOLLOBAS, HASSELBARTH
}
