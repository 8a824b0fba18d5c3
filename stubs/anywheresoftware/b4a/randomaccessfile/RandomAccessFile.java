// Stand-in for B4A's RandomAccessFile library (anywheresoftware.b4a.randomaccessfile): a file that lists of values and of the
// app's types (their public fields) are written to and read back from.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteObject(Object value, boolean compress, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(compress ? new GZIPOutputStream(bytes) : bytes)) {
            write(out, value);
        }
        file.seek(position);
        file.writeBoolean(compress);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
        file.setLength(file.getFilePointer());
    }

    public Object ReadObject(long position) throws IOException {
        file.seek(position);
        boolean compressed = file.readBoolean();
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        try (DataInputStream in = new DataInputStream(compressed ? new GZIPInputStream(new ByteArrayInputStream(data)) : new ByteArrayInputStream(data))) {
            return read(in);
        }
    }

    public void Close() throws IOException {
        if (file != null) file.close();
    }

    private static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) out.writeByte('N');
        else if (v instanceof String) { out.writeByte('S'); out.writeUTF((String) v); }
        else if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
        else if (v instanceof Long) { out.writeByte('J'); out.writeLong((Long) v); }
        else if (v instanceof Float) { out.writeByte('F'); out.writeFloat((Float) v); }
        else if (v instanceof Double) { out.writeByte('D'); out.writeDouble((Double) v); }
        else if (v instanceof Boolean) { out.writeByte('B'); out.writeBoolean((Boolean) v); }
        else if (v instanceof java.util.List) {
            out.writeByte('L');
            out.writeInt(((java.util.List<?>) v).size());
            for (Object o : (java.util.List<?>) v) write(out, o);
        } else if (v instanceof java.util.Map) {
            out.writeByte('M');
            out.writeInt(((java.util.Map<?, ?>) v).size());
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            // Arrays also land here and are written with no fields, so ReadObject then fails with
            // an IOException, unlike the library's WriteObject, which stores and restores arrays.
            out.writeByte('T');
            out.writeUTF(v.getClass().getName());
            ArrayList<Field> fields = fields(v.getClass());
            out.writeInt(fields.size());
            try {
                for (Field f : fields) {
                    out.writeUTF(f.getName());
                    write(out, f.get(v));
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    private static ArrayList<Field> fields(Class<?> c) {
        ArrayList<Field> l = new ArrayList<>();
        for (Field f : c.getFields()) if (!Modifier.isStatic(f.getModifiers())) l.add(f);
        return l;
    }

    private static Object read(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 'N': return null;
            case 'S': return in.readUTF();
            case 'I': return in.readInt();
            case 'J': return in.readLong();
            case 'F': return in.readFloat();
            case 'D': return in.readDouble();
            case 'B': return in.readBoolean();
            case 'L': {
                int n = in.readInt();
                ArrayList<Object> l = new ArrayList<>(n);
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case 'M': {
                int n = in.readInt();
                LinkedHashMap<Object, Object> m = new anywheresoftware.b4a.objects.collections.Map.MyMap();
                for (int i = 0; i < n; i++) m.put(read(in), read(in));
                return m;
            }
            case 'T': {
                try {
                    Object o = Class.forName(in.readUTF()).getDeclaredConstructor().newInstance();
                    int n = in.readInt();
                    for (int i = 0; i < n; i++) {
                        String name = in.readUTF();
                        Object value = read(in);
                        o.getClass().getField(name).set(o, value);
                    }
                    return o;
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
            }
            default: throw new IOException("Not an object written by WriteObject");
        }
    }
}
