/*
 * Window that edits the shared matrizespiral table matesp as a triangular grid of buttons, one per
 * entry, each labelled with its value. A click on a button cycles that entry in the shared matrix
 * and relabels every button; recargar points the window at another matrix and relabels the same
 * buttons.
 */
package quarevik;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

class edfunesp extends JFrame {
    JButton bts[][];
    JButton bce1, bce2;
    matrizespiral m;
    JLabel Texto1,Texto2,lce1,lce2,n1[],n2[];
    
    edfunesp(matrizespiral matriz){
        m=matriz; 
        setTitle("Funcion a evaluar");
        bts= new JButton[8][];
        n1= new JLabel[8];
        n2= new JLabel[8];
        // With i running from 7 down to 0, row 7-i gets i+1 buttons: row 0 has 8 and row 7 has 1,
        // so row r and column c exist only when r+c is at most 7.
        for(int i=7; i>=0; i--)
            bts[7-i]= new JButton[i+1];
        setLayout(null);
        for(int i=0; i<bts.length; i++){
            n1[i]=new JLabel(String.valueOf(i));
            add(n1[i]);
            // Row numbers go down the left side under the vertical "Estado 2" label, and column
            // numbers go along the top under "Estado 1".
            n1[i].setBounds(50, 50*i+60, 50, 50);
            n2[i]=new JLabel(String.valueOf(i));
            add(n2[i]);
            n2[i].setBounds(50*i+82, 20, 50, 50);
            for(int j=0;j<bts[i].length; j++){
                bts[i][j]=new JButton(String.valueOf(m.matesp[i][j]));
                // cliky reads the row and column from this name at positions 2 and 5, which works
                // only because every index is one digit; for "i=3j=4", '3'-48 gives 3 and '4'-48
                // gives 4.
                bts[i][j].setName("i="+i+"j="+j);
                add(bts[i][j]);
                bts[i][j].setBounds(50*j+60, 50*i+60, 50, 50);
                bts[i][j].addMouseListener(new MouseAdapter(){
                    @Override
                    public void mousePressed(MouseEvent evt){
                        cliky(evt);
                    }
                });
            }
        }
        // The HTML line breaks stack the letters vertically.
        Texto1=new JLabel("<HTML>E<br>s<br>t<br>a<br>d<br>o<br> <br>2</HTML>");
        add(Texto1);
        Texto1.setBounds(20, 0, 100, 400);
        Texto2=new JLabel("Estado 1");
        add(Texto2);
        Texto2.setBounds(200, 5, 100, 50);
        
        // These two borderless buttons serve as colour swatches for the state legend.
        bce1=new JButton();
        bce2=new JButton();
        bce1.setOpaque(true);
        bce1.setBackground(Color.RED );
	bce1.setBorderPainted(false);
        add(bce1);
        bce1.setBounds(350,350,30,30);
        lce1=new JLabel("Estado 1");
        add(lce1);
        lce1.setBounds(390,315,100,100);
        bce2.setOpaque(true);
	bce2.setBorderPainted(false);
        add(bce2);
        bce2.setBounds(350,390,30,30);
        bce2.setBackground(new Color(0x1c5a19) );
        lce2=new JLabel("Estado 2");
        add(lce2);
        lce2.setBounds(390,355,100,100);
        setSize(new Dimension(475,505));
        setVisible(true);
    }
    
    /**
     * Assumes the new matrix has at least the same triangular shape, since the existing buttons
     * are reused.
     */
    void recargar(matrizespiral matriz){
        m = matriz;
        for(int i=0; i<bts.length; i++) 
            for(int j=0; j<bts[i].length; j++)
                bts[i][j].setText(String.valueOf(m.matesp[i][j]));
    }
    
    void cliky(MouseEvent evt){
        String nombre= ((JButton) evt.getSource()).getName();
        System.out.println(nombre);
        // Values 0 and 1 step up by one and 2 wraps back to 0.
        if(m.matesp[nombre.charAt(2)-48][nombre.charAt(5)-48]==2)
            m.matesp[nombre.charAt(2)-48][nombre.charAt(5)-48]=0;
        else
            m.matesp[nombre.charAt(2)-48][nombre.charAt(5)-48]++;
        // Every button is relabelled, not only the clicked one.
        for(int i=0; i<bts.length; i++) 
            for(int j=0; j<bts[i].length; j++)
                bts[i][j].setText(String.valueOf(m.matesp[i][j]));
    }    
}
