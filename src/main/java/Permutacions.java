import java.util.ArrayList;

/**
 * Classe que conté les permutacions amb repetició
 *
 */
public class Permutacions {
	
	/**
	 * Mètode que genera les permutacions
	 * @param elem
	 * @param act
	 * @param n
	 * @param r
	 * @param successions
	 */
	public static void permutacions(String elem[], 
            String act, int n, int r, ArrayList<String> successions){ 
		
        // Yields r^n strings, each ending in a comma: elem {"0","1"}, n=2, r=2 gives "0,0,",
        // "0,1,", "1,0,", "1,1,".
        if (n == 0) {
        	successions.add(act);
        }
        else {
            for (int i = 0; i < r; i++) { 
                permutacions(elem, act +  
                		elem[i] + ",", n - 1, r, successions); 
            }
        } 
    } 
 
}
