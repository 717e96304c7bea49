#!/usr/bin/perl
# Writes PKG/R.java for a library with only the symbols of its R.txt, taking the values from the app's R.txt.
# usage: gen-lib-r.pl PKG LIB_R.txt APP_R.txt OUTDIR
use strict; use warnings; use File::Path qw(make_path);
my ($pkg, $libr, $appr, $out) = @ARGV;
my %val; open my $a, '<', $appr or die; while (<$a>) { chomp; my ($t, $c, $n, $v) = split / /, $_, 4; $val{"$c $n"} = [$t, $v] } close $a;
my $miss = 0; my %cls; open my $l, '<', $libr or die;
while (<$l>) { chomp; my ($t, $c, $n) = split / /, $_, 4; next unless defined $n;
  my $v = $val{"$c $n"};
  if (!$v) { $miss++ if $c ne "styleable"; $v = [$t, $t eq 'int[]' ? '{ }' : '0'] }
  push @{$cls{$c}}, "    public static final $v->[0] $n = $v->[1];\n" }
close $l;
(my $rel = $pkg) =~ s/\./\//g; my $dir = "$out/$rel"; make_path($dir);
open my $o, '>', "$dir/R.java" or die;
print $o "package $pkg;\n\npublic final class R {\n";
for my $c (sort keys %cls) { print $o "  public static final class $c {\n", @{$cls{$c}}, "  }\n" }
print $o "}\n"; close $o;
print STDERR "gen-lib-r: $pkg: $miss symbols not in the app table, set to 0\n" if $miss;
