"""Swaps the package's resource type ids 01 and 04 in a linked apk: resources.arsc and every compiled XML.

aapt v1 needs attr at type 01; the first commit's ids have attr at 04. The build links with the two swapped,
then this puts them back wherever the apk holds a type id or a resource id of the package (0x7f).
"""
import os, struct, zipfile

TYPES = {1: 4, 4: 1}


def swap_id(i):
    if (i >> 24) == 0x7f and ((i >> 16) & 0xff) in TYPES:
        return (i & 0xff00ffff) | (TYPES[(i >> 16) & 0xff] << 16)
    return i


def swap_u32(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def swap_value(buf, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4); references and attributes carry ids."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size


def swap_type_strings(buf, pool):
    """Swaps the names of types 1 and 4 by swapping their offsets in the type string pool."""
    hsize = struct.unpack_from('<H', buf, pool + 2)[0]
    count = struct.unpack_from('<I', buf, pool + 8)[0]
    if count >= 4:
        a, b = pool + hsize, pool + hsize + 12
        x, y = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
        struct.pack_into('<I', buf, a, y)
        struct.pack_into('<I', buf, b, x)


def swap_type_chunk(buf, c, hsize, size):
    buf[c + 8] = TYPES.get(buf[c + 8], buf[c + 8])
    flags = buf[c + 9]
    count, entries_start = struct.unpack_from('<II', buf, c + 12)
    for i in range(count):
        if flags & 0x01:  # sparse: (index u16, offset/4 u16)
            off = struct.unpack_from('<H', buf, c + hsize + 4 * i + 2)[0] * 4
        else:
            off = struct.unpack_from('<I', buf, c + hsize + 4 * i)[0]
            if off == 0xffffffff:
                continue
        e = c + entries_start + off
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:
            swap_u32(buf, e + 8)  # parent
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                swap_u32(buf, m)  # name
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def swap_arsc(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, typ, h, s in chunks(buf, hsize, size):
        if typ != 0x0200:
            continue
        pkg_id = struct.unpack_from('<I', buf, c + 8)[0]
        if pkg_id != 0x7f:
            continue
        type_strings = struct.unpack_from('<I', buf, c + 8 + 4 + 256)[0]
        swap_type_strings(buf, c + type_strings)
        for cc, t, hh, ss in chunks(buf, c + h, c + s):
            if t == 0x0202:
                buf[cc + 8] = TYPES.get(buf[cc + 8], buf[cc + 8])
            elif t == 0x0201:
                swap_type_chunk(buf, cc, hh, ss)
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for c, typ, h, s in chunks(buf, hsize, size):
        if typ == 0x0180:  # resource map
            for off in range(c + h, c + s, 4):
                swap_u32(buf, off)
        elif typ == 0x0102:  # start element
            ext = c + h
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif typ == 0x0104:  # CDATA
            swap_value(buf, c + h + 4)
    return bytes(buf)


def swap_apk(path):
    tmp = path + '.swap'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = swap_xml(data)
            dst.writestr(info, data)
    os.replace(tmp, path)
