/*
 * A command-line tool that encrypts, decrypts or validates the text of one file using
 * BankAesCoder. The constructor reads config.properties from the working directory, which can
 * override the scan folders, output name patterns and key, and it creates an output subfolder in
 * each scan folder. main checks the key and then takes the file name from the arguments, or from
 * GetFirstTxt. Coder then reads that file, runs the chosen mode and, for -e and -u, writes the
 * result under output. The result or error code is printed.
 */
package simple.project.tool.aes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import simple.project.tool.aes.kit.FileKit;
import simple.project.tool.aes.kit.StringKit;

public class AppMain {

    /**
     * By default the scan folders are "encode" and "unencode" under the directory the JVM was
     * started from.
     */
    private String thipath = System.getProperty("user.dir");
    private String EncodeScanBasePath = thipath + File.separator + "encode";
    private String UnEncodeScanBasePath = thipath + File.separator + "unencode";
    /**
     * In replaceFile, {filename} is replaced by the input name without its .txt suffix.
     */
    private String EncodeOutFileName = "{filename}out";
    private String UnEncodeOutFileName = "{filename}out";
    private String Key = "";

    private BankAesCoder coder = new BankAesCoder();

    /**
     * Any failure while loading is printed and the defaults are kept; if the file is missing, Key
     * stays empty and main exits.
     */
    public AppMain() {
        Properties pp = new Properties();
        InputStream in = null;
        String filePath = thipath + File.separator + "config.properties";
        try {
            in  = new BufferedInputStream(new FileInputStream(filePath));
            pp.load(in);
            String fvalue1 = pp.getProperty("EncodeScanBasePath");
            String fvalue2 = pp.getProperty("UnEncodeScanBasePath");
            String fvalue3 = pp.getProperty("EncodeOutFileName");
            String fvalue4 = pp.getProperty("UnEncodeOutFileName");
            // Unlike the other settings, Key is assigned even when the property is absent, so it
            // can become null.
            Key = pp.getProperty("Key");
            if(!StringKit.isEmpty(fvalue1)){
                EncodeScanBasePath = fvalue1;
            }
            if(!StringKit.isEmpty(fvalue2)){
                UnEncodeScanBasePath = fvalue2;
            }
            if(!StringKit.isEmpty(fvalue3)){
                EncodeOutFileName = fvalue3;
            }
            if(!StringKit.isEmpty(fvalue4)){
                UnEncodeOutFileName = fvalue4;
            }
            // These are the folders where Coder writes its -e and -u results.
            String out = "output";
            FileKit.mkDir(EncodeScanBasePath +File.separator+out);
            FileKit.mkDir(UnEncodeScanBasePath + File.separator+out);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getKey() {
        return Key;
    }

    /**
     * Maps the mode flag to a scan folder (-v shares the encode folder). It returns the name of
     * the first plain file ending in .txt, matched without regard to case. It returns null for an
     * unknown flag, a missing folder or no match.
     */
    public String GetFirstTxt(String str) {
        String pathStr = null;
        if (str.equals("-e")) {
            pathStr = EncodeScanBasePath;
        } else if (str.equals("-u")) {
            pathStr = UnEncodeScanBasePath;
        } else if (str.equals("-v")) {
            pathStr = EncodeScanBasePath;
        }else{
            return null;
        }
        File file = new File(pathStr);
        String refilename = null;
        if (file.isDirectory()) {
            // listFiles promises no order, so which .txt counts as "first" depends on the file
            // system.
            File[] dirFile = file.listFiles();
            String filename = null;
            for (File f : dirFile) {
                if (!f.isDirectory()) {
                    filename = f.getName();
                    if (filename.toLowerCase().endsWith(".txt")) {
                        refilename = filename;
                        break;
                    }
                }
            }
        }
        return refilename;
    }

    /**
     * Example: "report.TXT" with the pattern "{filename}out" first loses its suffix, giving
     * "report", then becomes "reportout" and finally "reportout.txt".
     */
    private String replaceFile(String fileName, String fileNamePattern) {
        if (fileName.toLowerCase().endsWith(".txt")) {
            fileName = fileName.substring(0, fileName.length() - 4);
        }
        fileName = fileNamePattern.replace("{filename}", fileName);

        return fileName + ".txt";
    }

    /**
     * Reads path/filename for the given mode. -v only validates the JSON and writes nothing. -e
     * and -u also write the result to a file. An unknown flag returns null, and empty file content
     * returns Error.RUNTIME_ERROR ("-99").
     */
    public String Coder(String filename, String str) {
        String path = null;
        String outPutPath = null;
        String fileNamePattern = "";
        if (str.equals("-e")) {
            path = EncodeScanBasePath;
            fileNamePattern = EncodeOutFileName;
        } else if (str.equals("-u")) {
            path = UnEncodeScanBasePath;
            fileNamePattern = UnEncodeOutFileName;
        } else if (str.equals("-v")) {
            // fileNamePattern stays empty for -v because no output file is made in that mode.
            path = EncodeScanBasePath;
        } else {
            return null;
        }

        String restr = "";

        String data = FileKit.readFile(path + File.separator + filename);
        if(!StringKit.isEmpty(data)) {
            if(str.equals("-v")){
                restr = coder.validateData(data);
            }else {
                if (str.equals("-e")) {
                    restr = coder.enCodeData(Key, data);
                }
                if (str.equals("-u")) {
                    restr = coder.unEnCodeData(Key, data);
                }
                // Example: the encode folder, input "a.txt" and the default pattern give
                // encode/output/aout.txt.
                outPutPath = path + File.separator + "output" + File.separator + replaceFile(filename, fileNamePattern);
                FileKit.wirteFile(outPutPath, restr);
            }
        }else{
           restr =  Error.RUNTIME_ERROR;
        }

        return restr;
    }

    private static void hlepStr() {
        System.out.println("# help:=========================================>");
        System.out.println("#\t\t本程序有两个参数 \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t#");
        System.out.println("#\t\t\t参数1（必须） : -u 、-e 、 -h  解密 加密 帮助\t\t\t\t\t\t\t\t#");
        System.out.println("#\t\t\t参数2 （可选）: 加解密的文件名 默认扫描路径下的第一个txt文件\t#");
        System.out.println("===============================================");
    }

    /**
     * One argument means the file is searched for. Two arguments name a file inside the mode's
     * folder. With three or more, type and filename stay empty, so the run stops with "not found".
     */
    public static void main(String[] args) {
        if (args.length < 1) {
            hlepStr();
            System.exit(-1);
        }
        String type = "";
        String filename = "";
        AppMain app = new AppMain();
        // The key is checked before the arguments are read, so even -h needs a configured key.
        if (StringKit.isEmpty(app.getKey())) {
            System.out.println("密钥不能为空");
            System.exit(-1);
        } else {
            if (args.length == 1) {
                type = args[0];
                filename = app.GetFirstTxt(type);
            } else if (args.length == 2) {
                type = args[0];
                filename = args[1];
            }
        }

        if (type.equals("-h")) {
            hlepStr();
        } else {
            if (StringKit.isEmpty(filename)) {
                System.out.println("没有找到相关的txt文件");
                System.exit(-1);
            }
        }

        System.out.println(app.Coder(filename, type));
    }

}
