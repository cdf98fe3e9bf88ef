package org.me.calcolatrice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainActivity extends Activity {

    static private final String msg = "Caratteri non consentiti\ninserire solo numeri!!";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.main); //file x renderizzare la view
        TextView titolo = (TextView)findViewById(R.id.titolo);
        titolo.setText("App :  calcolatrice\nAutore : Mario Bianchi\nIde : NetBeens 6.9.1\n\nITIS Molinari Milano 4°informatici (corso serale)\n07/05/2011\n");
        // Declared final so the anonymous listeners below can read these views.
        final EditText n1 = (EditText)findViewById(R.id.n1);
        final EditText n2 = (EditText)findViewById(R.id.n2);
        Button somma = (Button)findViewById(R.id.somma);
        Button sottrazione = (Button)findViewById(R.id.sottrazione);
        Button moltiplicazione = (Button)findViewById(R.id.moltiplicazione);
        Button divisione = (Button)findViewById(R.id.divisione);
        final TextView risultato = (TextView)findViewById(R.id.risultato);
        final TextView messaggio = (TextView)findViewById(R.id.messaggio);
        somma.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stays 0 when either field fails to parse, so bad input shows 0.0 in the result
                // label next to the error message.
                double r = 0;
                double num1 = toDouble(n1.getText().toString(), messaggio);
                if(messaggio.getText().toString().equals("")){
                    // This second parse clears or sets the message again, so the emptiness check
                    // below must come after it.
                    double num2 = toDouble(n2.getText().toString(), messaggio);
                    if(messaggio.getText().toString().equals("")){
                        r = num1+num2;
                    }
                }
                // Concatenation formats the double in Java's default style, e.g. 2 plus 3 shows
                // "5.0".
                String s = r+"";
                risultato.setText(s);
            }
        });
        sottrazione.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                double r = 0;
                double num1 = toDouble(n1.getText().toString(), messaggio);
                if(messaggio.getText().toString().equals("")){
                    double num2 = toDouble(n2.getText().toString(), messaggio);
                    if(messaggio.getText().toString().equals("")){
                        r = num1-num2;
                    }
                }
                String s = r+"";
                risultato.setText(s);
            }
        });
        moltiplicazione.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                double r = 0;
                double num1 = toDouble(n1.getText().toString(), messaggio);
                if(messaggio.getText().toString().equals("")){
                    double num2 = toDouble(n2.getText().toString(), messaggio);
                    if(messaggio.getText().toString().equals("")){
                        r = num1*num2;
                    }
                }
                String s = r+"";
                risultato.setText(s);
            }
        });
        divisione.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                double r = 0;
                double num1 = toDouble(n1.getText().toString(), messaggio);
                if(messaggio.getText().toString().equals("")){
                    double num2 = toDouble(n2.getText().toString(), messaggio);
                    if(messaggio.getText().toString().equals("")){
                        // Double division by zero does not throw: 1/0 gives Infinity and 0/0 gives
                        // NaN, and these are shown as text.
                        r = num1/num2;
                    }
                }
                String s = r+"";
                risultato.setText(s);
            }
        });
    }
    /**
     * Parses temp as a double and reports the outcome through messaggio: empty text on success,
     * msg on any exception, in which case it returns 0. For example "abc" or an empty field throws
     * NumberFormatException, so the result is 0 and the error text is shown.
     */
    public double toDouble(String temp, TextView messaggio){
        double num;
        try{
            num = Double.parseDouble(temp);
            // Clearing here lets a later click succeed after an earlier error left the message
            // set.
            messaggio.setText("");
        } catch(Exception e){
            messaggio.setText(msg);
            num = 0;
        }
        return num;
    }
}
