import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Proves de les quatre ordres de TFGMain i de les regles dels criteris, a través de main.
 *
 */
public class TFGMainTest {

	@BeforeClass
	public static void fixarLocale() {
		// String.format segueix el locale per defecte: cal el punt decimal '.'
		Locale.setDefault(Locale.ROOT);
	}

	/**
	 * Executa main amb els arguments donats i retorna les línies que escriu.
	 * @param args
	 * @return linies
	 */
	private static String[] executar(String... args) {
		PrintStream original = System.out;
		ByteArrayOutputStream sortida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(sortida, true, StandardCharsets.UTF_8));
		try {
			TFGMain.main(args);
		} finally {
			System.setOut(original);
		}
		return sortida.toString(StandardCharsets.UTF_8).split("\\R");
	}

	/**
	 * Comprova que hi ha una línia per criteri, en l'ordre de Criteris, i que cada una comença per "prefix".
	 * @param linies
	 * @param prefix
	 */
	private static void comprovarTotsCriteris(String[] linies, String prefix) {
		Criteris[] criteris = Criteris.values();
		assertEquals(criteris.length, linies.length);
		for(int j = 0; j < criteris.length; j++) {
			assertTrue(linies[j], linies[j].startsWith(criteris[j] + prefix));
		}
	}

	@Test
	public void calcularCriteriAmbMidaDosSempreEsCompleix() {
		String[] linies = executar("criteri", "2", "20", "ERDOS");
		assertEquals(1, linies.length);
		assertTrue(linies[0], linies[0].startsWith("ERDOS: es compleixen un 100.00% de casos"));
	}

	@Test
	public void calcularTotsCriterisGransIPetits() {
		comprovarTotsCriteris(executar("tots", "2", "20", "grans"), ": es compleixen un 100.00% de casos");
		comprovarTotsCriteris(executar("tots", "2", "20", "petits"), ": es compleixen un 100.00% de casos");
	}

	@Test
	public void crearTotesLesSuccessionsDeMidaQuatre() {
		comprovarTotsCriteris(executar("totes", "4"),
				": Existeixen 19 successions diferents, el criteri es compleixen un 57.89% de casos");
	}

	@Test
	public void successionsGrafiquesCompleixenTotsElsCriteris() {
		comprovarTotsCriteris(executar("successio", "3", "3", "2", "2", "2"), ": es compleix el criteri");
		// desordenada: s'ordena abans de comprovar-la
		comprovarTotsCriteris(executar("successio", "1", "2", "2", "1"), ": es compleix el criteri");
	}

	@Test
	public void successionsNoGrafiquesNoCompleixenCapCriteri() {
		comprovarTotsCriteris(executar("successio", "2", "2", "0"), ": No es compleix el criteri");
		comprovarTotsCriteris(executar("successio", "3", "3", "1", "1"), ": No es compleix el criteri");
		comprovarTotsCriteris(executar("successio", "4", "4", "1", "1", "1", "1"), ": No es compleix el criteri");
	}

	@Test
	public void successioAmbSumaSenarNomesDonaElMissatgeDError() {
		assertArrayEquals(new String[] {"La suma de la successió no és parella"}, executar("successio", "2", "2", "1"));
	}

	@Test
	public void ordreDesconegudaMostraLUs() {
		String[] linies = executar("desconeguda");
		assertEquals(1, linies.length);
		assertTrue(linies[0], linies[0].startsWith("Ús: "));
	}
}
