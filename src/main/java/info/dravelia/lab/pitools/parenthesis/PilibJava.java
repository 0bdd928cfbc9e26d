/*
 * Demonstrates PgnReader.read() on two PGN strings by printing each token on its own line, with a
 * dashed separator between the two runs; build() is not called here.
 */
package info.dravelia.lab.pitools.parenthesis;

import java.util.List;

/**
 * Classe de démo.
 *
 *
 *
 */
public class PilibJava {

    public static void main(String[] args) {

        // The nested variations here come out as "Nf6", "(", "Bb4", "exd5", "(", "e5", "Ne7", ")",
        // "(", "Nf3", and so on, with every move number removed.
        PgnReader pgn = new PgnReader(" 1. e4 e6 2. d4 d5 3. Nc3 Nf6 (3... Bb4 4.exd5 (4.e5 Ne7)(4.Nf3 Ne7) exd5)");
        List<String> read = pgn.read();
        for (String string : read) {
            System.out.println(string);
        }

        // Line breaks are split away, but annotations such as "$18" and "+/-" survive as tokens;
        // "{D}" stays one token, while "{Les" and "Fc8}" keep their braces.
        String pgnC = "1.e4 c5 2.Nf3 e6 3.d4 cxd4 4.Nxd4 Nc6 5.Nc3 a6 6.Be2 Qc7 7.O-O Nf6 8.Be3 Bb4 \n"
                + "9.Na4 O-O 10.c4 Bd6 11.g3 Nxe4 12.Bf3 f5 13.Bxe4 fxe4 14.c5 Be7 {Les Noirs ont \n"
                + "un pion d'avance mais de gros problèmes pour mettre leur Fc8 et leur Ta8 en jeu} \n"
                + "15.Qg4 Ne5 16.Qxe4 d5 17.cxd6 Bxd6 18.Rac1 Qa5 19.Nb3 +/- {D} { Les blancs ont \n"
                + "récupéré leur pion et toutes leurs pièces sont mobilisées  }\n"
                + "19...Qb4 \n"
                + "    (19...Qd5 20.Qxd5 exd5 21.Nb6 Bh3 22.Nxa8 Nf3+ 23.Kh1 Bxf1 24.Rxf1 Rxa8 25.Rd1±)\n"
                + "    (19...Nf3+ 20.Kg2 Qh5)\n"
                + "20.Qxb4 Bxb4 21.Nb6 $18 {Les noirs n'arriveront jamais à sortir leur Fc8}\n"
                + "21...Rb8 22.Bc5 Bxc5 \n"
                + "    (22...Nd3 23.Bxf8 Nxc1 24.Rxc1 Bxf8 25.Rxc8 Rxc8 26.Nxc8+-)\n"
                + "23.Nxc5 Rd8 24.Rfd1 Re8 25.Ne4 Nf7 26.Rc7 Kf8 27.Rdc1 1-0";
        pgn = new PgnReader(pgnC);
        read = pgn.read();
        System.out.println("--------------------------------------------");
        for (String string : read) {
            System.out.println(string);
        }
    }

}
