/*
 * Collects custom HTTP response header lines for a context group. Each line is formatted once when
 * added and kept in insertion order.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseHeaderDescriptor implements Serializable {
     private List<String> customHeader = new ArrayList<>();

     public ResponseHeaderDescriptor() {
     }

     public void addCustomHeaderField(String name, String value) {
         // Each entry is a complete header line with its CRLF, for example
         // ("X-Frame-Options","DENY") gives "X-Frame-Options: DENY\r\n".
         name = name + ": " + value + '\r' + '\n';
         customHeader.add(name);
     }
     
     public List<String> getCustomHeader() {
          return customHeader;
     }

     public void printDescriptor(PrintWriter out) {
          out.println("<<< Response Header Information >>>");
          out.println("  ++ custom header ++");
          out.println("  - " + customHeader);
     }
}
