import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Classe principal que invoca als criteris i fa el càlcul de totes les successions possibles a partir d'una grandària. També
 * calcula el temps de resposta de l'algoritme i el tant per cent de les successions que compleixen el criteri.
 *
 */
public class TFGMain {

	/**
	 * Mètode principal: invoca el mètode que indica l'ordre rebuda i escriu cada línia que retorna.
	 * Ordres: criteri MIDA PROVES NOM | tots MIDA PROVES grans|petits | totes MIDA | successio D1 D2 ... Dn
	 * @param args
	 */
	public static void main(String[] args) {
		String[] frase;
		switch (args.length > 0 ? args[0] : "") {
			case "criteri":
				frase = calcularCriteri(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Criteris.valueOf(args[3]));
				break;
			case "tots":
				frase = calcularTotsCriteris(Integer.parseInt(args[1]), Integer.parseInt(args[2]), "grans".equals(args[3]));
				break;
			case "totes":
				frase = crearTotesLesSuccessions(Integer.parseInt(args[1]));
				break;
			case "successio":
				frase = calcularTotsCriterisSuccessioDonada(Arrays.stream(args, 1, args.length).mapToInt(Integer::parseInt).toArray());
				break;
			default:
				frase = new String[] {"Ús: criteri MIDA PROVES NOM | tots MIDA PROVES grans|petits | totes MIDA | successio D1 D2 ... Dn"};
		}
		
		// després d'una suma senar només la primera línia no és nul·la
		for(String linia : frase) {
			if(linia != null) {
				System.out.println(linia);
			}
		}
	}

	/**
	 * Calcula un criteri concret en "numeroProves" successions amb grandària "mida" i retorna el tant per cent de
	 * successions que compleixen el criteri i el temps que ha tardat.
	 * @param mida
	 * @param numeroProves
	 * @param criteri
	 */
	public static String[] calcularCriteri(int mida, int numeroProves, Criteris criteri) {
		int esCompleixElCriteri = 0, i = 0;
		String[] llista = new String[1];
		
		// The timing includes generating the sequences, not just checking them.
		long startTime = System.currentTimeMillis();
		for(i = 0; i < numeroProves; i++) {
			boolean esCompleix = true;
			int[] d = new int[mida];
			d = crearD(d);
			switch (criteri) { 
			// intenta trobar el valor de l'enum 
				case BERGE: 
					esCompleix = criteriBerge(d);
					break; 
				case ERDOS: 
					esCompleix = criteriErdos(d);
					break; 
				case FULKERSON: 
					esCompleix = criteriFulkerson(d);
					break; 
				case BOLLOBAS: 
					esCompleix = criteriBollobas(d);
					break; 
				case GRUNBAUM:
					esCompleix = criteriGrunbaum(d);
					break; 
				case HASSELBARTH: 
					esCompleix = criteriHasselbarth(d);
					break; 
			} 
			
			if(esCompleix == true) {
				esCompleixElCriteri++;
			}
		}
		
		long endTime = System.currentTimeMillis()-startTime;
		// numeroProves = 0 gives 0/0 = NaN. %.2f follows the default locale, so the decimal mark
		// may be a comma.
		double tantPerCent = ((double)esCompleixElCriteri/numeroProves)*100;
		llista[0] = criteri + ": es compleixen un " + String.format("%.2f",tantPerCent) + "% de casos i el càlcul tarda " + endTime + " milisegons.";
		return llista;
	}
	

	/**
	 * Inverteix l'ordre dels elements de l'array
	 * @param array
	 */
	private static void reverse(int[] array) {
        // Used after an ascending sort to get non-increasing order; length 0 or 1 needs no swap.
        if (array == null) {
            return;
        }
        int i = 0;
        int j = array.length - 1;
        int tmp;
        while (j > i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }

	/**
	 * Funció que crea una successió decreixent d'enters de mida "d.length" i que suma una quantitat parell.
	 * @param d
	 * @return d
	 */
	private static int[] crearDPetits(int[] d) {
		int i = 0, suma = 0;
		boolean sumaSenar = true;
		
		// comprovar que la suma sigui parella i que els enters decreixin
		while(sumaSenar) {
			boolean decreix = true;
			suma = 0;
			
			Random rand = new Random();
			d[0] = rand.nextInt(d.length-1 + 1);
			suma = d[0];
			
			
			// Stops at the first increase; later entries keep old values, but the whole attempt is
			// discarded.
			for(i = 1; i<d.length && decreix; i++) {
				rand = new Random(); 
				d[i] = rand.nextInt(d.length-1 + 1);
				suma += d[i]; // per a comprovar que la suma siga parella
				if(d[i-1]<d[i]) { // per si la successió no decreix
					decreix = false;
				}
			}
			
			if(suma%2==0 && decreix){
				sumaSenar = false; // si entra a la condició la suma és parella
			}
		}
		
		
		return d;
	}


	/**
	 * Funció que crea una successió d'enters de mida "d.length" i que suma una quantitat parell i un cop creada
	 * la ordena de manera decreixent.
	 * @param d
	 * @return d
	 */
	private static int[] crearD(int[] d) {
		int i = 0, suma = 0;
		boolean sumaSenar = true;
		
		// comprovar que la suma sigui parella
		while(sumaSenar) {
			suma = 0;
			
			// crear la successió d
			for(i = 0; i<d.length; i++) {
				Random rand = new Random(); 
				// Values lie in 0..length-1, the largest degree a vertex can have among length
				// vertices.
				d[i] = rand.nextInt(d.length-1 + 1);
				suma += d[i]; // per a comprovar que la suma siga parella
			}
			
			if(suma%2==0){
				sumaSenar = false; // si entra a la condició la suma és parella
			}
		}
		
		// The criteria read d as non-increasing; an ascending sort plus reverse gives that.
		Arrays.sort(d);
		reverse(d);
		
		return d;
	}
	
	
	/**
	 * Mètode que aplica l'algoritme de permutacions, troba totes les successions possibles comprovant que la suma siga parella
	 * i que no estiguen repetides, i comprova si cada successió passa cada criteri o no.
	 * El mètode retorna el tant per cent de cada criteri obtingut i el temps de resposta.
	 * @param mida
	 */
	public static String[] crearTotesLesSuccessions(int mida) {
		int i, j, suma = 0;
		
		ArrayList<String> successions = new ArrayList<String>();
		String[] elementos = new String[mida];
		
		for(i=0;i<mida;i++) {
			elementos[i] = Integer.toString(i);
		}
		
	    // Builds all mida^mida strings before filtering, so memory grows fast: mida=5 gives 3125
	    // and mida=8 gives 16,777,216.
	    Permutacions.permutacions(elementos,"",mida,mida, successions);
	    
		
	    int[][] successio = new int[successions.size()][mida];
	    int contadorSuccessions = 0;
	    
	    for(i=0;i<successions.size();i++) {
	    	int[] auxiliar = new int[mida];
	    	// split drops the trailing empty piece left by the final comma; the empty check covers
	    	// mida=0, whose only string is "".
	    	String [] aux = successions.get(i).split(",");
	    	for (int j1=0;j1<aux.length;j1++) {
	    		if (!"".equals(aux[j1])) {
	    			auxiliar[j1] = Integer.parseInt(aux[j1].trim());
	    		}
	    	}
	    	
	    	// Sorting and then reversing gives one non-increasing form per multiset, so
	    	// reorderings of the same values compare equal.
	    	Arrays.sort(auxiliar);
			reverse(auxiliar);
			
	    	boolean repetit = false;
	    	// Unfilled rows of successio are still all zeros, so the all-zero sequence always
	    	// matches one and is never stored; that is why contadorSuccessions gets one extra
	    	// below.
	    	for(int k = 0; k<successions.size();k++) {
	    		if(compararSuccessions(successio[k],auxiliar)){
	    			repetit = true;
	    		}
	    	}

	    	if(repetit == false) { // comprovem si la successió ja s'ha trobat
	    		if(sumaSuccessioParella(auxiliar)) {
	    			successio[contadorSuccessions] = auxiliar;
	    			contadorSuccessions++;
		  			
	    			String successioAux = "(";
		  			for(int k = 0; k<(auxiliar.length-1);k++) {
		  				successioAux += auxiliar[k] + ",";
		  			}
		  			successioAux += auxiliar[auxiliar.length-1] + ")";
	    			
	    		}
	    	}
	    }
	    
	    // la successió de zeros sempre es considera repetida, així que es compta aquí
	    contadorSuccessions++;
	    
	    String frase[];
		Criteris[] criteris = Criteris.values();
		frase = new String[criteris.length];
		
		    for(j = 0; j< criteris.length; j++) {
		    	// Only the checks are timed; generation and deduplication already happened.
		    	long startTime = System.currentTimeMillis();
		    	int esCompleixElCriteri = 0;
		    	
		    	// The extra counted row is successio[contadorSuccessions-1], an unfilled zero row,
		    	// so the zero sequence is checked too.
		    	for(i = 0; i < contadorSuccessions; i++) {
					boolean esCompleix = true;
					switch (criteris[j]) { 
					// intenta trobar el valor de l'enum 
						case BERGE: 
							esCompleix = criteriBerge(successio[i]);
							break; 
						case ERDOS: 
							esCompleix = criteriErdos(successio[i]);
							break; 
						case FULKERSON: 
							esCompleix = criteriFulkerson(successio[i]);
							break; 
						case BOLLOBAS: 
							esCompleix = criteriBollobas(successio[i]);
							break; 
						case GRUNBAUM:
							esCompleix = criteriGrunbaum(successio[i]);
							break; 
						case HASSELBARTH: 
							esCompleix = criteriHasselbarth(successio[i]);
							break; 
					} 
		    		
					if(esCompleix == true) {
						esCompleixElCriteri++;
					}
		    	}
		    	
				long endTime = System.currentTimeMillis()-startTime;
				double tantPerCent = ((double)esCompleixElCriteri/contadorSuccessions)*100;
				frase[j] = criteris[j].toString() + ": Existeixen " + contadorSuccessions + " successions diferents, el criteri es compleixen un " + String.format("%.2f",tantPerCent) + "% de casos i el càlcul tarda " + endTime + " milisegons.";
				
	    	}
		return frase;
	}
	
	
	/**
	 * Calcula tots els criteris de la successió "d"
	 * @param d
	 */
	static String[] calcularTotsCriterisSuccessioDonada(int[] d) {
		String frase[];
		Criteris[] criteris = Criteris.values();
		frase = new String[criteris.length];
		
		// Sorts the caller's array in place, because every criterion needs non-increasing order.
		Arrays.sort(d);
		reverse(d);
		
		// On an odd sum only frase[0] is set; the other entries stay null.
		if(!sumaSuccessioParella(d)) {
			frase[0] = "La suma de la successió no és parella";
			return frase;
		}
		
		for(int j = 0; j< criteris.length; j++) {	
				long startTime = System.currentTimeMillis();
				boolean esCompleix = true;
				switch (criteris[j]) { 
				// intenta trobar el valor de l'enum 
					case BERGE: 
						esCompleix = criteriBerge(d);
						break; 
					case ERDOS: 
						esCompleix = criteriErdos(d);
						break; 
					case FULKERSON: 
						esCompleix = criteriFulkerson(d);
						break; 
					case BOLLOBAS: 
						esCompleix = criteriBollobas(d);
						break; 
					case GRUNBAUM:
						esCompleix = criteriGrunbaum(d);
						break; 
					case HASSELBARTH: 
						esCompleix = criteriHasselbarth(d);
						break; 
				} 
				long endTime = System.currentTimeMillis()-startTime;
				
				if(esCompleix == true) {
					frase[j] = criteris[j].toString() + ": es compleix el criteri";
				} else {
					frase[j] = criteris[j].toString() +  ": No es compleix el criteri";
				}			
		}
		
		return frase;
		
	}

	
	/**
	 * Criteri de Berge per a comprovar si una successió representa un graf simple, es comprova la condició :
	 * d_{1} + d_{2} + ... + d_{k} <= d'_{1} + d'_{2} + ... + d'_{k} 
	 * @param d
	 * @return
	 */
	private static boolean criteriBerge(int[] d) {
		int[] dAux = new int[d.length];
		// Works on a copy so d keeps its values for the prefix comparison.
		System.arraycopy(d, 0, dAux, 0, d.length);
		int[] dBarra = new int[d.length];
		int i=0;
		
		// succesió dfigura
		for(i=0; i<d.length;i++) {
			for(int j=0; j<d.length;j++) {
				if(i != j) {
					if(dAux[i]>0) {
						dBarra[j]++;
						dAux[i]--;
					}
				}
			}
		}
		
		int sumaD = 0, sumaDBarra = 0;
		boolean esCompleixCriteri = true;
		
		for(i=0; i<d.length && esCompleixCriteri == true; i++) {
			sumaD += d[i];
			sumaDBarra += dBarra[i];
			
			if(sumaD > sumaDBarra) {
				esCompleixCriteri = false;
			}
		}
		
		
		return esCompleixCriteri;
	}

	
	/**
	 * Crietri d'Erdös per a comprovar si una successió representa un graf simple, es comprova la condició :
	 * d_{1} + d_{2} + ... + d_{k} <= k(k - 1) + \sum_{i=k+1}^{n} \min\{k, d_{i}\}
	 * @param d
	 * @return esCompleixCriteri
	 */
	private static boolean criteriErdos(int[] d) {
		boolean esCompleixCriteri=true;
		int n = d.length;
		int k, i, j;
		
		// k is 1-based, so d[0..k-1] are the first k terms. d={2,2,0}, k=1: 2 > 0 + min(1,2) +
		// min(1,0) = 1, so it fails.
		for(k = 1; k <= n && esCompleixCriteri; k++) {
			int sumaD = 0;
			int sumaExpressio = 0;
			
			for(i = 0; i < k; i++) {
				sumaD += d[i];
			}
			
			for(j = k; j < n; j++) {
				if(k<d[j]) {
					sumaExpressio += k;
				}else {
					sumaExpressio += d[j];
				}
			}
			
			sumaExpressio += k * (k -1);
			
			if(sumaD > sumaExpressio) {
				esCompleixCriteri = false;
			}
		}
		
		return esCompleixCriteri;
	}

	
	/**
	 * Crietri Fullkerson per a comprovar si una successió representa un graf simple, es comprova la condició :
	 * d_{1} + d_{2} + ... + d_{k} <= k(n - m - 1) + d_{n-m+1} + ... + d_{n}, per a 0 <= m <= n - k
	 * @param d
	 * @return esCompleixCriteri
	 */
	private static boolean criteriFulkerson(int[] d) {
		boolean esCompleixCriteri=true;
		int n=d.length;
		int k, i, j; 
		
		for(k = 1; k <= n && esCompleixCriteri; k++) {
			int m = 0;
			int sumaD = 0;
			
			for(i = 0; i < k; i++) {
				sumaD += d[i];
			}
			
			// m=0 gives an empty tail and the bound k(n-1); each larger m adds d[n-m]. d={2,2,0},
			// k=1, m=1: 2 > 0 + 1*1, so it fails. The work grows roughly with n cubed.
			for(; m <= n-k && esCompleixCriteri; m++) {
				int sumaExpressio = 0;
				
				for(j = n-m; j < n; j++) {
					sumaExpressio += d[j];
				}
				
				sumaExpressio += k * (n-m-1);
				
				if(sumaD > sumaExpressio) {
					esCompleixCriteri = false;
				}
			}
		}
		
		return esCompleixCriteri;
	}


	/**
	 * Criteri de Bollobas per a comprovar si una successió representa un graf simple, es comprova la condició :
	 * d_{1} + d_{2} + ... + d_{k} <= \sum_{i=1}^{k} \min\{k - 1, d_{i}\} + \sum_{i=k+1}^{n} d_{i}
	 * @param d
	 * @return esCompleixCriteri
	 */
	private static boolean criteriBollobas(int[] d) {
		boolean esCompleixCriteri=true;
		int n=d.length;
		int k, i, j; 
		
		for(k = 1; k <= n && esCompleixCriteri; k++) {
			int sumaD = 0;
			int sumaExpressio = 0;
			
			for(i = 0; i < k; i++) {
				sumaD += d[i];
			}
			
			for(j = k; j < n; j++) {
				sumaExpressio += d[j];
			}
			
			// Caps each of the first k terms at k-1. d={2,2,0}: k=1 passes with 2 <= 2, and k=2
			// fails with 4 > 0 + 1 + 1.
			for(j = 0; j< k; j++) {
				if(k-1 < d[j]) {
					sumaExpressio += k-1;
				}else {
					sumaExpressio += d[j];
				}
			}
			
			if(sumaD > sumaExpressio) {
				esCompleixCriteri = false;
			}
		}
		
		return esCompleixCriteri;
	}


/**
 * Criteri de Grunbaum per a comprovar si una successió representa un graf simple, es comprova la condició :
 * \sum_{i=1}^{k} \max\{k - 1, d_{i}\} <= k(k - 1) + \sum_{i=k+1}^{n} d_{i}
 * @param d
 * @return esCompleixCriteri
 */
	private static boolean criteriGrunbaum(int[] d) {
		boolean esCompleixCriteri=true;
		int n=d.length;
		int k, i, j; 
		
		for(k = 1; k <= n && esCompleixCriteri; k++) {
			
			int sumaD = 0;
			int sumaExpressio = 0;
			
			for(i = 0; i < k; i++) {
				// Raises each of the first k terms to at least k-1, the max in the formula.
				// d={2,2,0}, k=2: 4 > 2 + 0, so it fails.
				if(d[i] < k-1) {
					sumaD += k-1;
				}
				else {
					sumaD += d[i];
				}
			}
			
			sumaExpressio += k * (k-1);
			
			for(j = k; j < n; j++) {
				sumaExpressio += d[j];
			}
			
			if(sumaD > sumaExpressio) {
				esCompleixCriteri = false;
			}
		}
		
		
		return esCompleixCriteri;
	}


	/**
	 * Criteri d'Hasselbarth per a comprovar si una successió representa un graf simple, es comprova la condició :
	 * d_{1} + d_{2} + ... + d_{k} <= \sum_{i=0}^{k-1} (d^{*}_{i} - 1), per a 1 <= k <= f
	 * @param d
	 * @return esCompleixCriteri
	 */
	private static boolean criteriHasselbarth(int[] d) {
		boolean esCompleixCriteri = true;
		int k = 1, i, j;
		int n = d.length;
		int f = 0;
		int aux = 0;
		boolean busquemF = true;
		
		// busquem f
		while(aux < n && busquemF) {
			if(d[aux] < (aux + 1)) {
				f = aux;
				busquemF = false;
			} else 	aux++;
		}
		
		if(aux == n) {
			f = d.length;
		}
		
		int[] dAux = new int[d.length];
		System.arraycopy(d, 0, dAux, 0, d.length);
		int[] dEstrella = new int[d.length];
		
		// succesió destrella
		for(i=0; i<d.length;i++) {
			for(j=0; j<d.length;j++) {
					if(dAux[i]>0) {
						dEstrella[j]++;
						dAux[i]--;
					}
					
			}
		}	
		
		for(; k <= f  && esCompleixCriteri; k++) {
			int sumaD = 0;
			int sumaExpressio = 0;
			
			for(i = 0; i < k; i++) {
				sumaD += d[i];
			}
			
			for(j = 0; j < k; j++) {
				sumaExpressio += (dEstrella[j] - 1);
			}
			
			if(sumaD > sumaExpressio) {
				esCompleixCriteri = false;
			}
		}
		
		
		return esCompleixCriteri;
	}


	/**
	 * Calcula tots els criteris amb "numeroProves" proves i de grandària "mida".
	 * Retorna el tant per cent de successions que compleixen cada criteri i el temps requerit de cada algoritme.
	 * @param mida
	 * @param numeroProves
	 * @param grans
	 */
	static String[] calcularTotsCriteris(int mida, int numeroProves, boolean grans) {
		String frase[];
		Criteris[] criteris = Criteris.values();
		frase = new String[criteris.length];
		
		// Every criterion is checked against the same sequences, so the percentages are
		// comparable. Generation finishes before any timing starts.
		int[][] successions = new int[numeroProves][mida];
		
		for (int k = 0; k < numeroProves; k++) {
			int[] d = new int[mida];
			// Only crearD sorts; crearDPetits keeps only draws that are already non-increasing, so
			// both give the order the criteria need.
			if(grans) {
				d = crearD(d);
			}else {
				d = crearDPetits(d);
			}
			
			successions[k] = d;
		}
		
		for(int j = 0; j< criteris.length; j++) {
			long startTime = System.currentTimeMillis();
			int esCompleixElCriteri = 0;
			
			for(int i = 0; i < numeroProves; i++) {
				boolean esCompleix = true;
				switch (criteris[j]) { 
				// intenta trobar el valor de l'enum 
					case BERGE: 
						esCompleix = criteriBerge(successions[i]);
						break; 
					case ERDOS: 
						esCompleix = criteriErdos(successions[i]);
						break; 
					case FULKERSON: 
						esCompleix = criteriFulkerson(successions[i]);
						break; 
					case BOLLOBAS: 
						esCompleix = criteriBollobas(successions[i]);
						break; 
					case GRUNBAUM:
						esCompleix = criteriGrunbaum(successions[i]);
						break; 
					case HASSELBARTH: 
						esCompleix = criteriHasselbarth(successions[i]);
						break; 
				} 
				
				if(esCompleix == true) {
					esCompleixElCriteri++;
				}
			}
			
			long endTime = System.currentTimeMillis()-startTime;
			double tantPerCent = ((double)esCompleixElCriteri/numeroProves)*100;
			frase[j] = criteris[j].toString() + ": es compleixen un " + String.format("%.2f",tantPerCent) + "% de casos i el càlcul tarda " + endTime + " milisegons.";
			
		}
		return frase;
	}


/**
 * Comprova si la suma de la successió és parella
 * @param d
 * @return 
 */
	private static boolean sumaSuccessioParella(int[] d) {
		// An empty array sums to 0 and counts as even.
		int suma = 0;
		for(int i=0;i<d.length;i++) {
  			suma += d[i];
  		}
		return suma%2 == 0;
	}


	/**
	 * Comprova si dues successions són la mateixa
	 * @param d
	 * @param auxiliar
	 * @return
	 */
	private static boolean compararSuccessions(int[] d, int[] auxiliar) {
		boolean igual = true;
		
		// Walks d.length entries, so auxiliar must be at least as long; two empty arrays compare
		// equal.
		for(int i = 0; igual && i<d.length; i++) {
			if(d[i] != auxiliar[i]) {
				igual = false;
			}
		}
		
		return igual;
	}
	
	
}
